// Stand-in for the engine (org.andengine): no rendering; it does the engine work the game rests on.
package org.andengine.b.a;

/** Camera of w x h pixels at the origin. */
public class a_2 {
	public final float width;
	public final float height;

	public a_2(float width, float height) {
		this.width = width;
		this.height = height;
	}

	/** Unknown constant setter (its argument was removed); nothing to do without a renderer. */
	public void f() {
	}
}
