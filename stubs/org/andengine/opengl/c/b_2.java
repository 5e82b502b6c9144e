// Stand-in for the engine (org.andengine): no rendering; it does the engine work the game rests on.
package org.andengine.opengl.c;

/** Texture. */
public interface b_2 {
	int a();

	int b();

	/** Load. */
	void g();

	/** Unload. */
	void h();
}
