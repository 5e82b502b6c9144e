// Stand-in for the engine (org.andengine): no rendering; it does the engine work the game rests on.
package org.andengine.c.d;

/** Area touch listener: a touch on a registered area, in the area's local coordinates. */
public interface b_2 {
	boolean a(org.andengine.input.a.a_2 event, d area, float localX, float localY);
}
