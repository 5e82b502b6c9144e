// Stand-in for the engine (org.andengine): no rendering; it does the engine work the game rests on.
package org.andengine.opengl.c.d;

/** Texture region. */
public interface b {
	int b();

	int c();
}
