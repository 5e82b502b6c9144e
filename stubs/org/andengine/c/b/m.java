// Stand-in for the engine (org.andengine): no rendering; it does the engine work the game rests on.
package org.andengine.c.b;

/** Sequence modifier: runs its modifiers one after another. */
public class m extends c {
	private final f[] modifiers;
	private int current;

	public m(f... modifiers) {
		this(null, modifiers);
	}

	public m(g listener, f... modifiers) {
		super(0, listener);
		this.modifiers = modifiers;
	}

	@Override
	float run(float seconds, Object item) {
		for (; current < modifiers.length; current++) {
			seconds = ((c) modifiers[current]).step(seconds, item);
			if (seconds < 0)
				return -1;
		}
		return seconds;
	}

	@Override
	public void reset() {
		super.reset();
		current = 0;
		for (f modifier : modifiers)
			((c) modifier).reset();
	}
}
