// Stand-in for the engine (org.andengine): no rendering; it does the engine work the game rests on.
package org.andengine.e.g.a;

/** Ease out (quadratic). */
public class a implements d {
	private static final a INSTANCE = new a();

	public static a a() {
		return INSTANCE;
	}

	@Override
	public float a(float elapsed, float duration) {
		float t = 1 - elapsed / duration;
		return 1 - t * t;
	}
}
