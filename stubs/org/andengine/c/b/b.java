// Stand-in for the engine (org.andengine): no rendering; it does the engine work the game rests on.
package org.andengine.c.b;

/** Delay modifier: waits, then tells its listener. */
public class b extends c {
	public b(float duration) {
		super(duration, null);
	}

	public b(float duration, g listener) {
		super(duration, listener);
	}
}
