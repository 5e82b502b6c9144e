// Stand-in for the engine (org.andengine): no rendering; it does the engine work the game rests on.
package org.andengine.c.g;

/** Text options. */
public class c {
	public c(org.andengine.e.a.a.a horizontalAlign) {
	}
}
