// Stand-in for the engine (org.andengine): no rendering; it does the engine work the game rests on.
package org.andengine.c.e;

/** Shape: an entity with bounds. */
public interface a extends org.andengine.c.c_2 {
	/** Centre in scene coordinates. */
	float[] D();

	/** Whether the bounds overlap. */
	boolean a(a other);
}
