// Stand-in for the engine (org.andengine): no rendering; it does the engine work the game rests on.
package org.andengine.opengl.a;

import android.graphics.Typeface;

/** Font. */
public class a_2 {
	private final Typeface typeface;

	public a_2(Typeface typeface) {
		this.typeface = typeface;
	}

	/** Load (nothing to upload without a renderer). */
	public void c() {
	}
}
