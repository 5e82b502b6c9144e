// Stand-in for the engine (org.andengine): no rendering; it does the engine work the game rests on.
package org.andengine.c.b;

/** Move-Y modifier (0.3 s); f() keeps it once finished and a(duration, from, to) restarts it. */
public class i extends c {
	private float from;
	private float to;
	private final org.andengine.e.g.a.d ease;

	public i(float from, float to, org.andengine.e.g.a.d ease) {
		super(0.3f, null);
		this.from = from;
		this.to = to;
		this.ease = ease;
	}

	public void f() {
		keep = true;
	}

	public void a(float duration, float from, float to) {
		this.duration = duration;
		this.from = from;
		this.to = to;
		reset();
	}

	@Override
	void apply(org.andengine.c.a_2 entity, float elapsed, float duration) {
		entity.c(value(from, to, elapsed, duration, ease));
	}
}
