// Stand-in for the engine (org.andengine): no rendering; it does the engine work the game rests on.
package org.andengine.c.d.b.a;

/** Menu item. */
public interface a extends org.andengine.c.e.a, org.andengine.c.d.d {
	/** Its id. */
	int a();
}
