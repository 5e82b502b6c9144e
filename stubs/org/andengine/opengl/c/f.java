// Stand-in for the engine (org.andengine): no rendering; it does the engine work the game rests on.
package org.andengine.opengl.c;

/** Texture manager (nothing to upload without a renderer). */
public class f {
}
