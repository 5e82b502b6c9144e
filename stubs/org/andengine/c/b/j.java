// Stand-in for the engine (org.andengine): no rendering; it does the engine work the game rests on.
package org.andengine.c.b;

/** Parallel modifier: runs its modifiers together until all have finished. */
public class j extends c {
	private final f[] modifiers;

	public j(f... modifiers) {
		super(0, null);
		this.modifiers = modifiers;
	}

	@Override
	float run(float seconds, Object item) {
		float left = seconds;
		for (f modifier : modifiers) {
			float rest = ((c) modifier).step(seconds, item);
			left = rest < 0 || left < 0 ? -1 : Math.min(left, rest);
		}
		return left;
	}

	@Override
	public void reset() {
		super.reset();
		for (f modifier : modifiers)
			((c) modifier).reset();
	}
}
