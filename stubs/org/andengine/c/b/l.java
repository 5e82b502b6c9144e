// Stand-in for the engine (org.andengine): no rendering; it does the engine work the game rests on.
package org.andengine.c.b;

/** Scale modifier; the no-argument one shrinks from 1 to 0 over 0.5 s. */
public class l extends c {
	private final float from;
	private final float to;
	private final org.andengine.e.g.a.d ease;

	public l() {
		this(0.5f, 1, 0, null);
	}

	public l(float duration, float from, float to, org.andengine.e.g.a.d ease) {
		super(duration, null);
		this.from = from;
		this.to = to;
		this.ease = ease;
	}

	@Override
	void apply(org.andengine.c.a_2 entity, float elapsed, float duration) {
		entity.setScale(value(from, to, elapsed, duration, ease));
	}
}
