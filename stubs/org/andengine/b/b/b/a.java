// Stand-in for the engine (org.andengine): no rendering; it does the engine work the game rests on.
package org.andengine.b.b.b;

/** Timer callback. */
public interface a {
	void a(b timer);
}
