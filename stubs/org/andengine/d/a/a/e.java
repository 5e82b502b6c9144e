// Stand-in for the engine (org.andengine): no rendering; it does the engine work the game rests on.
package org.andengine.d.a.a;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Box2D;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.JointDef;
import com.badlogic.gdx.physics.box2d.World;

import java.util.ArrayList;

/** Physics world: a Box2D world stepped each update, then its connectors move their entities. */
public class e implements org.andengine.b.b.c {
	static {
		Box2D.init();
	}

	private final World world;
	private final ArrayList<b> connectors = new ArrayList<b>();

	public e(Vector2 gravity, boolean allowSleep) {
		world = new World(gravity, allowSleep);
	}

	@Override
	public void a(float secondsElapsed) {
		world.step(secondsElapsed, 8, 8);
		for (b connector : new ArrayList<b>(connectors)) {
			connector.a();
			connector.b();
		}
	}

	public void a(b connector) {
		connectors.add(connector);
	}

	public void b(b connector) {
		connectors.remove(connector);
	}

	/** Clears the connectors. */
	public void a() {
		connectors.clear();
	}

	public Body a(BodyDef definition) {
		return world.createBody(definition);
	}

	public void a(Body body) {
		world.destroyBody(body);
	}

	public Joint a(JointDef definition) {
		return world.createJoint(definition);
	}

	public void a(Joint joint) {
		world.destroyJoint(joint);
	}

	public World b() {
		return world;
	}
}
