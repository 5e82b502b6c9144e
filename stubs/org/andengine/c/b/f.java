// Stand-in for the engine (org.andengine): no rendering; it does the engine work the game rests on.
package org.andengine.c.b;

/** Entity modifier. */
public interface f extends org.andengine.e.g.e {
}
