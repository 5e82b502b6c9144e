// Stand-in for the engine (org.andengine): no rendering; it does the engine work the game rests on.
package org.andengine.c.a;

/** Rectangle entity of a given size that holds children. */
public class a extends org.andengine.c.a_2 {
	public a(float x, float y, float width, float height) {
		super(x, y, width, height);
	}

	/** t(), v(), w(), x(): constant setters whose arguments were removed (drawing options). */
	public void t() {
	}

	public void v() {
	}

	public void w() {
	}

	public void x() {
	}
}
