// Stand-in for the engine (org.andengine): no rendering; it does the engine work the game rests on.
package org.andengine.c.b;

/** Entity modifier listener; item is the entity the modifier runs on. */
public interface g {
	/** Started. */
	void a(Object item);

	/** Finished. */
	void a(org.andengine.e.g.e modifier, Object item);
}
