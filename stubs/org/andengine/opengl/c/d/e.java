// Stand-in for the engine (org.andengine): no rendering; it does the engine work the game rests on.
package org.andengine.opengl.c.d;

/** Texture region factory. */
public class e {
	/** The whole texture as a region. */
	public static d a(org.andengine.opengl.c.b_2 texture) {
		return new d(texture.a(), texture.b());
	}
}
