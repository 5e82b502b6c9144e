// Stand-in for the engine (org.andengine): no rendering; it does the engine work the game rests on.
package org.andengine.c.f;

/** Sprite: an entity the size of its texture region; a shape and a touch area. */
public class d extends org.andengine.c.a_2 implements org.andengine.c.d.d, org.andengine.c.e.a {
	org.andengine.opengl.c.d.b region;

	public d(float x, float y, org.andengine.opengl.c.d.b region, org.andengine.opengl.d.e vertexBufferObjectManager) {
		super(x, y, region.b(), region.c());
		this.region = region;
	}

	@Override
	public boolean a(float x, float y) {
		float[] local = toLocal(x, y);
		return local[0] >= 0 && local[0] <= p() && local[1] >= 0 && local[1] <= r();
	}

	@Override
	public float[] D() {
		return toScene(p() / 2, r() / 2);
	}

	/** Whether the scene bounding boxes overlap. */
	@Override
	public boolean a(org.andengine.c.e.a other) {
		float[] one = bounds(this);
		float[] two = bounds((org.andengine.c.a_2) other);
		return one[0] <= two[2] && two[0] <= one[2] && one[1] <= two[3] && two[1] <= one[3];
	}

	private static float[] bounds(org.andengine.c.a_2 entity) {
		float[] box = { Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE };
		for (int corner = 0; corner < 4; corner++) {
			float[] point = entity.toScene(corner % 2 * entity.p(), corner / 2 * entity.r());
			box[0] = Math.min(box[0], point[0]);
			box[1] = Math.min(box[1], point[1]);
			box[2] = Math.max(box[2], point[0]);
			box[3] = Math.max(box[3], point[1]);
		}
		return box;
	}

	@Override
	public boolean onAreaTouched(org.andengine.input.a.a_2 event, float localX, float localY) {
		return false;
	}
}
