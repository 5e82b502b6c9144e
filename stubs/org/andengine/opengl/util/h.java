// Stand-in for the engine (org.andengine): no rendering; it does the engine work the game rests on.
package org.andengine.opengl.util;

/** Model-view transform used while drawing; there is no drawing here. */
public class h {
	public void a(float x, float y) {
	}

	public void a(float angle, float axisX, float axisY) {
	}
}
