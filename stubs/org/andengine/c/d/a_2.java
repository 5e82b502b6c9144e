// Stand-in for the engine (org.andengine): no rendering; it does the engine work the game rests on.
package org.andengine.c.d;

/** Camera scene: a scene in camera coordinates (the camera covers the whole view). */
public class a_2 extends e {
	public a_2() {
	}

	public a_2(org.andengine.b.a.a_2 camera) {
	}

	public void b(org.andengine.b.a.a_2 camera) {
	}

	/** Unknown constant setter (background off, its argument removed); nothing is drawn. */
	public void K() {
	}
}
