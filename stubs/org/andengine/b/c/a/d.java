// Stand-in for the engine (org.andengine): no rendering; it does the engine work the game rests on.
package org.andengine.b.c.a;

/** Resolution policy for w x h (the view scales to the camera anyway). */
public class d {
	public d(float width, float height) {
	}
}
