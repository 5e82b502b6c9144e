// Stand-in for the engine (org.andengine): no rendering; it does the engine work the game rests on.
package org.andengine.e.g;

/** Modifier. */
public interface e {
}
