// Stand-in for the engine (org.andengine): no rendering; it does the engine work the game rests on.
package org.andengine.opengl.c.b;

import android.content.res.AssetManager;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/** Texture from an asset image: opens the asset and reads its size. */
public class a implements org.andengine.opengl.c.b_2 {
	private final int width;
	private final int height;

	public a(org.andengine.opengl.c.f textureManager, AssetManager assets, String path, org.andengine.opengl.c.g options) throws IOException {
		BitmapFactory.Options bounds = new BitmapFactory.Options();
		bounds.inJustDecodeBounds = true;
		try (InputStream in = assets.open(path)) {
			BitmapFactory.decodeStream(in, null, bounds);
		}
		width = bounds.outWidth;
		height = bounds.outHeight;
	}

	@Override
	public int a() {
		return width;
	}

	@Override
	public int b() {
		return height;
	}

	/** Nothing to upload without a renderer. */
	@Override
	public void g() {
	}

	@Override
	public void h() {
	}
}
