// Stand-in for the engine (org.andengine): no rendering; it does the engine work the game rests on.
package org.andengine.b.a.a;

/** HUD: a camera scene. */
public class a extends org.andengine.c.d.a_2 {
	public a() {
	}
}
