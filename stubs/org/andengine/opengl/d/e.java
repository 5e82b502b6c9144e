// Stand-in for the engine (org.andengine): no rendering; it does the engine work the game rests on.
package org.andengine.opengl.d;

/** Vertex buffer object manager (opaque without a renderer). */
public class e {
}
