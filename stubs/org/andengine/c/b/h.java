// Stand-in for the engine (org.andengine): no rendering; it does the engine work the game rests on.
package org.andengine.c.b;

/** Loop modifier: restarts its modifier each time it finishes, for ever. */
public class h extends c {
	private final c modifier;

	public h(f modifier) {
		super(0, null);
		this.modifier = (c) modifier;
	}

	@Override
	float run(float seconds, Object item) {
		if (modifier.step(seconds, item) >= 0)
			modifier.reset();
		return -1;
	}

	@Override
	public void reset() {
		super.reset();
		modifier.reset();
	}
}
