// Stand-in for the engine (org.andengine): no rendering; it does the engine work the game rests on.
package org.andengine.ui.a;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

/**
 * Game activity: on create asks for the engine options, the resources and the scene, shows the
 * scene in a touch view and runs a frame every 16 ms on the main looper until destroyed.
 */
public abstract class a extends Activity {
	private final org.andengine.b.e engine = new org.andengine.b.e();
	private final org.andengine.opengl.c.f textureManager = new org.andengine.opengl.c.f();
	private final org.andengine.opengl.d.e vertexBufferObjectManager = new org.andengine.opengl.d.e();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private org.andengine.b.a.a_2 camera;
	private long lastFrame;
	private final Runnable frame = new Runnable() {
		@Override
		public void run() {
			long now = SystemClock.uptimeMillis();
			engine.update((now - lastFrame) / 1000f);
			lastFrame = now;
			handler.postDelayed(this, 16);
		}
	};

	public abstract org.andengine.b.c.c a();

	protected abstract void b();

	protected abstract org.andengine.c.d.e c();

	public org.andengine.opengl.d.e A() {
		return vertexBufferObjectManager;
	}

	public org.andengine.opengl.c.f B() {
		return textureManager;
	}

	/** Runs the runnable on the update thread, at the start of the next frame. */
	public void a(Runnable runnable) {
		engine.post(runnable);
	}

	public org.andengine.b.e D() {
		return engine;
	}

	/** Called when the activity is destroyed, after the frame loop has stopped. */
	protected void E() {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		camera = a().camera;
		b();
		engine.scene = c();
		setContentView(new View(this) {
			@Override
			public boolean onTouchEvent(MotionEvent event) {
				// View pixels (y down) to camera coordinates (y up).
				float x = event.getX() * camera.width / getWidth();
				float y = camera.height - event.getY() * camera.height / getHeight();
				engine.scene.touch(new org.andengine.input.a.a_2(x, y, event.getActionMasked()));
				return true;
			}
		});
		lastFrame = SystemClock.uptimeMillis();
		handler.postDelayed(frame, 16);
	}

	@Override
	protected void onDestroy() {
		handler.removeCallbacks(frame);
		E();
		super.onDestroy();
	}
}
