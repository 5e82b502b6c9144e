// Stand-in for the engine (org.andengine): no rendering; it does the engine work the game rests on.
package org.andengine.c.f;

/** Button: shows its pressed region on down and calls its listener on up after a down. */
public class a_2 extends d {
	private final org.andengine.opengl.c.d.b normal;
	private final org.andengine.opengl.c.d.b pressedRegion;
	private final b listener;
	private boolean pressed;

	public a_2(float x, float y, org.andengine.opengl.c.d.b normal, org.andengine.opengl.c.d.b pressed, org.andengine.opengl.c.d.b disabled, org.andengine.opengl.d.e vertexBufferObjectManager, b listener) {
		super(x, y, normal, vertexBufferObjectManager);
		this.normal = normal;
		this.pressedRegion = pressed;
		this.listener = listener;
	}

	@Override
	public boolean onAreaTouched(org.andengine.input.a.a_2 event, float localX, float localY) {
		if (event.f()) {
			pressed = true;
			region = pressedRegion;
		} else if (event.g() || event.i()) {
			region = normal;
			boolean click = pressed && event.g();
			pressed = false;
			if (click)
				listener.a(this);
		}
		return true;
	}
}
