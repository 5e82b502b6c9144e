// Stand-in for the engine (org.andengine): no rendering; it does the engine work the game rests on.
package org.andengine.b.c;

/** Engine options: orientation, resolution policy, camera. */
public class c {
	public final org.andengine.b.a.a_2 camera;
	private final b audio = new b();

	public c(f orientation, org.andengine.b.c.a.d policy, org.andengine.b.a.a_2 camera) {
		this.camera = camera;
	}

	public b d() {
		return audio;
	}
}
