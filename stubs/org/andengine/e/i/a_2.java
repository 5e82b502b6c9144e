// Stand-in for the engine (org.andengine): no rendering; it does the engine work the game rests on.
package org.andengine.e.i;

/** Texture pack: its texture and its region library. */
public class a_2 {
	private final org.andengine.opengl.c.b_2 texture;
	private final j library;

	a_2(org.andengine.opengl.c.b_2 texture, j library) {
		this.texture = texture;
		this.library = library;
	}

	/** Loads the texture. */
	public void b() {
		texture.g();
	}

	public j a() {
		return library;
	}
}
