// Stand-in for the engine (org.andengine): no rendering; it does the engine work the game rests on.
package org.andengine.input.a;

import android.view.MotionEvent;

/** Touch event in scene coordinates; actions are MotionEvent's codes. */
public class a_2 {
	private final float x;
	private final float y;
	private final int action;

	public a_2(float x, float y, int action) {
		this.x = x;
		this.y = y;
		this.action = action;
	}

	public float b() {
		return x;
	}

	public float c() {
		return y;
	}

	public int e() {
		return action;
	}

	public boolean f() {
		return action == MotionEvent.ACTION_DOWN;
	}

	public boolean g() {
		return action == MotionEvent.ACTION_UP;
	}

	public boolean i() {
		return action == MotionEvent.ACTION_CANCEL;
	}

	public boolean j() {
		return action == MotionEvent.ACTION_OUTSIDE;
	}
}
