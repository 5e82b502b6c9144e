// Stand-in for the engine (org.andengine): no rendering; it does the engine work the game rests on.
package org.andengine.opengl.c.d;

/** Texture region of a given size. */
public class d implements b {
	private final int width;
	private final int height;

	public d(int width, int height) {
		this.width = width;
		this.height = height;
	}

	@Override
	public int b() {
		return width;
	}

	@Override
	public int c() {
		return height;
	}
}
