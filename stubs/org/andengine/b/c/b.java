// Stand-in for the engine (org.andengine): no rendering; it does the engine work the game rests on.
package org.andengine.b.c;

/** Audio options; the switches lost their arguments and sound is always available here. */
public class b {
	public void c() {
	}

	public void e() {
	}
}
