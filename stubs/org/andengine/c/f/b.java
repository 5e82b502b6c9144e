// Stand-in for the engine (org.andengine): no rendering; it does the engine work the game rests on.
package org.andengine.c.f;

/** Button click listener. */
public interface b {
	void a(a_2 button);
}
