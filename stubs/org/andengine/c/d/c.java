// Stand-in for the engine (org.andengine): no rendering; it does the engine work the game rests on.
package org.andengine.c.d;

/** Scene touch listener: a touch no area handled. */
public interface c {
	boolean a(org.andengine.input.a.a_2 event);
}
