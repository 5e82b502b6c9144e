package com.ixrazo.princessfeygidressing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;

/** Touches in camera coordinates (720x1280, y up) sent through the activity, one frame each. */
final class Touch {

	static void down(Activity activity, float x, float y) {
		send(activity, MotionEvent.ACTION_DOWN, x, y);
	}

	static void move(Activity activity, float x, float y) {
		send(activity, MotionEvent.ACTION_MOVE, x, y);
	}

	static void up(Activity activity, float x, float y) {
		send(activity, MotionEvent.ACTION_UP, x, y);
	}

	static void cancel(Activity activity, float x, float y) {
		send(activity, MotionEvent.ACTION_CANCEL, x, y);
	}

	static void tap(Activity activity, float x, float y) {
		down(activity, x, y);
		up(activity, x, y);
	}

	// Drags a slider from y by the given number of 100 px items (after the 40 px that start a
	// slide), lets go and waits for the snap.
	static void slide(Activity activity, float x, float y, int items) {
		down(activity, x, y);
		move(activity, x, y - 40);
		move(activity, x, y - 40 - 100 * items);
		up(activity, x, y - 40 - 100 * items);
		frames(30);
	}

	static void frames(int count) {
		for (int i = 0; i < count; i++)
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17));
	}

	private static void send(Activity activity, int action, float x, float y) {
		View view = activity.findViewById(android.R.id.content);
		int[] origin = new int[2];
		view.getLocationInWindow(origin);
		long now = SystemClock.uptimeMillis();
		activity.dispatchTouchEvent(MotionEvent.obtain(now, now, action,
				origin[0] + x * view.getWidth() / 720f, origin[1] + (1280 - y) * view.getHeight() / 1280f, 0));
		frames(1);
	}
}
