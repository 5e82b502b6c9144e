// Stand-in for the engine (org.andengine): no rendering; it does the engine work the game rests on.
package org.andengine.b.b;

/** Update handler: called each frame with the seconds elapsed. */
public interface c {
	void a(float secondsElapsed);
}
