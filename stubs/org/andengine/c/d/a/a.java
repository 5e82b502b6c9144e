// Stand-in for the engine (org.andengine): no rendering; it does the engine work the game rests on.
package org.andengine.c.d.a;

/** Scene background (nothing is drawn). */
public class a {
	/** Unknown constant setter (its argument was removed). */
	public void a() {
	}
}
