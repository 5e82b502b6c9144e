// Stand-in for the engine (org.andengine): no rendering; it does the engine work the game rests on.
package org.andengine.c.h;

import android.graphics.Bitmap;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Screen capture: an entity of the scene; on the frame after a(w, h, path, callback) it grabs a
 * w x h bitmap (a plain one: nothing is rendered) and hands it to a(Bitmap), which writes the PNG.
 */
public class a extends org.andengine.c.a_2 {
	private int width;
	private int height;
	private String path;
	private b callback;
	private boolean pending;

	public void a(int width, int height, String path, b callback) {
		this.width = width;
		this.height = height;
		this.path = path;
		this.callback = callback;
		pending = true;
	}

	@Override
	public void update(float secondsElapsed) {
		super.update(secondsElapsed);
		if (pending) {
			pending = false;
			a(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
		}
	}

	public void a(Bitmap bitmap) {
		try (FileOutputStream out = new FileOutputStream(path)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			callback.a();
		} catch (IOException e) {
			callback.a(e.getMessage());
		}
	}
}
