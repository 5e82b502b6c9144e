// Stand-in for the engine (org.andengine): no rendering; it does the engine work the game rests on.
package org.andengine.d.a.a;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

/** Physics connector: keeps its entity on its body (32 px per metre; rotation = -angle in degrees). */
public class b {
	private org.andengine.c.a_2 shape;
	private final Body body;

	public b(org.andengine.c.e.a shape, Body body) {
		this.shape = (org.andengine.c.a_2) shape;
		this.body = body;
	}

	/** Connects another entity to the body. */
	public void a(org.andengine.c.e.a shape) {
		this.shape = (org.andengine.c.a_2) shape;
	}

	/** Moves the entity to the body's position. */
	public void a() {
		Vector2 position = body.getPosition();
		shape.b(position.x * 32, position.y * 32);
	}

	/** Turns the entity to the body's angle. */
	public void b() {
		shape.e((float) -Math.toDegrees(body.getAngle()));
	}
}
