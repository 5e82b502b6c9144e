// Stand-in for the engine (org.andengine): no rendering; it does the engine work the game rests on.
package org.andengine.b.c;

/** Screen orientation. */
public enum f {
	PORTRAIT_FIXED
}
