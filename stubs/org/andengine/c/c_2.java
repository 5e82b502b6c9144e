// Stand-in for the engine (org.andengine): no rendering; it does the engine work the game rests on.
package org.andengine.c;

/** Entity. */
public interface c_2 {
	float p();

	float r();

	void e();
}
