// Stand-in for the engine (org.andengine): no rendering; it does the engine work the game rests on.
package org.andengine.e.g.a;

/** Ease function: the fraction of the change done after elapsed of duration seconds. */
public interface d {
	float a(float elapsed, float duration);
}
