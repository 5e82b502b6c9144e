// Stand-in for the engine (org.andengine): no rendering; it does the engine work the game rests on.
package org.andengine.e.g.a;

/** Ease in and out (sine). */
public class b implements d {
	private static final b INSTANCE = new b();

	public static b a() {
		return INSTANCE;
	}

	@Override
	public float a(float elapsed, float duration) {
		return (float) (1 - Math.cos(Math.PI * elapsed / duration)) / 2;
	}
}
