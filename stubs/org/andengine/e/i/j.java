// Stand-in for the engine (org.andengine): no rendering; it does the engine work the game rests on.
package org.andengine.e.i;

import android.util.SparseArray;

/** Texture pack region library: regions by id. */
public class j {
	final SparseArray<org.andengine.opengl.c.d.d> regions = new SparseArray<org.andengine.opengl.c.d.d>();

	public org.andengine.opengl.c.d.d a(int id) {
		return regions.get(id);
	}
}
