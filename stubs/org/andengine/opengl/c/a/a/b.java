// Stand-in for the engine (org.andengine): no rendering; it does the engine work the game rests on.
package org.andengine.opengl.c.a.a;

/** Texture-atlas region factory: holds the asset base path. */
public class b {
	private static String assetBasePath = "";

	public static void a(String path) {
		assetBasePath = path;
	}
}
