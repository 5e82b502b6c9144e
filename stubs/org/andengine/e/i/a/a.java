// Stand-in for the engine (org.andengine): no rendering; it does the engine work the game rests on.
package org.andengine.e.i.a;

/** Texture pack parse exception. */
public class a extends Exception {
	public a(Throwable cause) {
		super(cause);
	}
}
