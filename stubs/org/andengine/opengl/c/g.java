// Stand-in for the engine (org.andengine): no rendering; it does the engine work the game rests on.
package org.andengine.opengl.c;

/** Texture options. */
public class g {
	public static final g f = new g();
}
