// Stand-in for the engine (org.andengine): no rendering; it does the engine work the game rests on.
package org.andengine.c.h;

/** Screen capture callback. */
public interface b {
	/** Captured and written. */
	void a();

	/** Failed. */
	void a(String message);
}
