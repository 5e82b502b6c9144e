// Stand-in for the engine (org.andengine): no rendering; it does the engine work the game rests on.
package org.andengine.c.b;

/** Card flip: a rotation from 0 to 360 degrees over 0.5 s (its arguments were removed). */
public class k extends c {
	public k() {
		super(0.5f, null);
	}

	@Override
	void apply(org.andengine.c.a_2 entity, float elapsed, float duration) {
		entity.e(value(0, 360, elapsed, duration, null));
	}
}
