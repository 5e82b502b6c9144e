// Stand-in for the engine (org.andengine): no rendering; it does the engine work the game rests on.
package org.andengine.c.b;

/** Alpha modifier. */
public class a extends c {
	private final float from;
	private final float to;

	public a(float duration, float from, float to) {
		super(duration, null);
		this.from = from;
		this.to = to;
	}

	@Override
	void apply(org.andengine.c.a_2 entity, float elapsed, float duration) {
		entity.a_(value(from, to, elapsed, duration, null));
	}
}
