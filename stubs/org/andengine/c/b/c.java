// Stand-in for the engine (org.andengine): no rendering; it does the engine work the game rests on.
package org.andengine.c.b;

/**
 * Base of the entity modifiers: runs over its duration, changing its entity, and tells its
 * listener when it starts and when it finishes.
 */
public abstract class c implements f {
	float duration;
	private float elapsed;
	private boolean started;
	private boolean finished;
	boolean keep;
	private final g listener;

	c(float duration, g listener) {
		this.duration = duration;
		this.listener = listener;
	}

	/** Advances by the seconds given; returns the time left over once finished, -1 while running. */
	public float step(float seconds, Object item) {
		if (finished)
			return seconds;
		if (!started) {
			started = true;
			if (listener != null)
				listener.a(item);
		}
		float left = run(seconds, item);
		if (left < 0)
			return -1;
		finished = true;
		if (listener != null)
			listener.a(this, item);
		return left;
	}

	/** Kept on its entity once finished (so it can be restarted). */
	public boolean kept() {
		return keep;
	}

	public void reset() {
		elapsed = 0;
		started = false;
		finished = false;
	}

	float run(float seconds, Object item) {
		float left = -1;
		if (seconds >= duration - elapsed) {
			left = seconds - (duration - elapsed);
			elapsed = duration;
		} else {
			elapsed += seconds;
		}
		apply((org.andengine.c.a_2) item, elapsed, duration);
		return left;
	}

	void apply(org.andengine.c.a_2 entity, float elapsed, float duration) {
	}

	static float value(float from, float to, float elapsed, float duration, org.andengine.e.g.a.d ease) {
		float percent = duration <= 0 ? 1 : ease == null ? elapsed / duration : ease.a(elapsed, duration);
		return from + (to - from) * percent;
	}
}
