// Stand-in for the engine (org.andengine): no rendering; it does the engine work the game rests on.
package org.andengine.d.a.a;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;

/** Physics factory (32 px per metre; body angle = -rotation in radians). */
public class d {
	/** Box body over the shape's bounds at its scene centre. */
	public static Body a(e world, org.andengine.c.e.a shape, BodyDef.BodyType type, FixtureDef fixture) {
		float[] centre = shape.D();
		return a(world, centre[0], centre[1], shape.p(), shape.r(), ((org.andengine.c.a_2) shape).u(), type, fixture);
	}

	public static Body a(e world, float x, float y, float width, float height, float rotation, BodyDef.BodyType type, FixtureDef fixture) {
		BodyDef definition = new BodyDef();
		definition.type = type;
		definition.position.set(x / 32, y / 32);
		definition.angle = (float) -Math.toRadians(rotation);
		Body body = world.a(definition);
		PolygonShape box = new PolygonShape();
		box.setAsBox(width / 2 / 32, height / 2 / 32);
		fixture.shape = box;
		body.createFixture(fixture);
		box.dispose();
		return body;
	}

	public static FixtureDef a(float density, float elasticity, float friction, short category, short mask, short group) {
		FixtureDef fixture = new FixtureDef();
		fixture.density = density;
		fixture.restitution = elasticity;
		fixture.friction = friction;
		fixture.filter.categoryBits = category;
		fixture.filter.maskBits = mask;
		fixture.filter.groupIndex = group;
		return fixture;
	}
}
