// Stand-in for the engine (org.andengine): no rendering; it does the engine work the game rests on.
package org.andengine.opengl.a;

import android.content.res.AssetManager;
import android.graphics.Typeface;

/** Font factory. */
public class b {
	public static a_2 a(org.andengine.opengl.c.f textureManager, org.andengine.opengl.c.f fontManager, AssetManager assets, String path) {
		return new a_2(Typeface.createFromAsset(assets, path));
	}
}
