// Stand-in for the engine (org.andengine): no rendering; it does the engine work the game rests on.
package org.andengine.c.d;

/** Touch area. */
public interface d {
	/** Whether the scene point lies inside. */
	boolean a(float x, float y);

	/** The area's own handling of a touch on it; true when handled. */
	boolean onAreaTouched(org.andengine.input.a.a_2 event, float localX, float localY);
}
