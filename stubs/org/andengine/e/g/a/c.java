// Stand-in for the engine (org.andengine): no rendering; it does the engine work the game rests on.
package org.andengine.e.g.a;

/** Ease out (cubic). */
public class c implements d {
	private static final c INSTANCE = new c();

	public static c a() {
		return INSTANCE;
	}

	@Override
	public float a(float elapsed, float duration) {
		float t = 1 - elapsed / duration;
		return 1 - t * t * t;
	}
}
