// Stand-in for the engine (org.andengine): no rendering; it does the engine work the game rests on.
package org.andengine.b.b.b;

/** Timer: calls its callback once its time has passed; b() resets it to run again. */
public class b implements org.andengine.b.b.c {
	private final float seconds;
	private final a callback;
	private float elapsed;
	private boolean fired;

	public b(float seconds, a callback) {
		this.seconds = seconds;
		this.callback = callback;
	}

	@Override
	public void a(float secondsElapsed) {
		if (fired)
			return;
		elapsed += secondsElapsed;
		if (elapsed >= seconds) {
			fired = true;
			callback.a(this);
		}
	}

	public void b() {
		elapsed = 0;
		fired = false;
	}
}
