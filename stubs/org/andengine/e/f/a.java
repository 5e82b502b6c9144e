// Stand-in for the engine (org.andengine): no rendering; it does the engine work the game rests on.
package org.andengine.e.f;

/** Math utilities. */
public class a {
	/** Degrees to radians. */
	public static float b(float degrees) {
		return (float) Math.toRadians(degrees);
	}
}
