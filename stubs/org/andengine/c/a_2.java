// Stand-in for the engine (org.andengine): no rendering; it does the engine work the game rests on.
package org.andengine.c;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Entity: a node of the tree. Its position is its centre in the parent's coordinates, whose origin
 * is the parent's bottom-left corner; y points up; rotation is clockwise in degrees about the centre.
 */
public class a_2 implements c_2 {
	/** Rotation in degrees. */
	protected float B;
	/** Rotation centre, local. */
	protected float E;
	protected float F;
	private float x;
	private float y;
	private float width;
	private float height;
	private float scale = 1;
	private float alpha = 1;
	private float red = 1;
	private float green = 1;
	private float blue = 1;
	private boolean visible = true;
	private int zIndex;
	private Object userData;
	private a_2 parent;
	private final ArrayList<a_2> children = new ArrayList<a_2>();
	private final ArrayList<org.andengine.c.b.f> modifiers = new ArrayList<org.andengine.c.b.f>();

	public a_2() {
	}

	public a_2(float x, float y) {
		this.x = x;
		this.y = y;
	}

	protected a_2(float x, float y, float width, float height) {
		this(x, y);
		this.width = width;
		this.height = height;
		E = width / 2;
		F = height / 2;
	}

	/** Alpha. */
	public void a_(float alpha) {
		this.alpha = alpha;
	}

	/** Colour. */
	public void a(float red, float green, float blue) {
		this.red = red;
		this.green = green;
		this.blue = blue;
	}

	public void a(boolean visible) {
		this.visible = visible;
	}

	public void a(Object userData) {
		this.userData = userData;
	}

	public void a(org.andengine.c.b.f modifier) {
		modifiers.add(modifier);
	}

	public boolean b(org.andengine.c.b.f modifier) {
		return modifiers.remove(modifier);
	}

	public void b(int zIndex) {
		this.zIndex = zIndex;
	}

	public void b(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public void c(float y) {
		this.y = y;
	}

	public void d(float width) {
		this.width = width;
		E = width / 2;
	}

	public void e(float rotation) {
		B = rotation;
	}

	public void setScale(float scale) {
		this.scale = scale;
	}

	public void c(c_2 entity) {
		a_2 child = (a_2) entity;
		if (child.parent != null)
			throw new IllegalStateException("pEntity already has a parent!");
		child.parent = this;
		children.add(child);
	}

	public boolean d(c_2 entity) {
		if (!children.remove(entity))
			return false;
		((a_2) entity).parent = null;
		return true;
	}

	public boolean A() {
		return parent != null && parent.d(this);
	}

	public void B() {
		for (a_2 child : children)
			child.parent = null;
		children.clear();
	}

	/** Sorts the children by z-index, keeping the order of equal ones. */
	public void C() {
		Collections.sort(children, new Comparator<a_2>() {
			@Override
			public int compare(a_2 one, a_2 two) {
				return Integer.compare(one.zIndex, two.zIndex);
			}
		});
	}

	/** Reset: visible, unrotated, unscaled, white and opaque; modifiers restart; children too. */
	@Override
	public void e() {
		visible = true;
		B = 0;
		scale = 1;
		a(1, 1, 1);
		alpha = 1;
		for (org.andengine.c.b.f modifier : modifiers)
			((org.andengine.c.b.c) modifier).reset();
		for (a_2 child : children)
			child.e();
	}

	public float n() {
		return x;
	}

	public float o() {
		return y;
	}

	@Override
	public float p() {
		return width;
	}

	@Override
	public float r() {
		return height;
	}

	public float u() {
		return B;
	}

	public c_2 l() {
		return parent;
	}

	public c_2 z() {
		return children.isEmpty() ? null : children.get(0);
	}

	public Object G() {
		return userData;
	}

	/** Applies the rotation while drawing (no drawing here). */
	protected void a(org.andengine.opengl.util.h transform) {
	}

	/** One frame: the modifiers (finished ones are dropped unless kept), then the children. */
	public void update(float secondsElapsed) {
		for (org.andengine.c.b.f modifier : new ArrayList<org.andengine.c.b.f>(modifiers)) {
			org.andengine.c.b.c running = (org.andengine.c.b.c) modifier;
			if (modifiers.contains(modifier) && running.step(secondsElapsed, this) >= 0 && !running.kept())
				modifiers.remove(modifier);
		}
		for (a_2 child : new ArrayList<a_2>(children))
			child.update(secondsElapsed);
	}

	/** This entity and its descendants in drawing order (later ones are on top). */
	protected void collect(ArrayList<a_2> out) {
		out.add(this);
		for (a_2 child : children)
			child.collect(out);
	}

	/** Local point (origin bottom-left) to scene coordinates. */
	public float[] toScene(float localX, float localY) {
		double angle = Math.toRadians(B);
		float dx = (localX - width / 2) * scale;
		float dy = (localY - height / 2) * scale;
		float px = x + (float) (dx * Math.cos(angle) + dy * Math.sin(angle));
		float py = y + (float) (dy * Math.cos(angle) - dx * Math.sin(angle));
		if (parent == null)
			return new float[] { px, py };
		return parent.toScene(px, py);
	}

	/** Scene point to local coordinates (origin bottom-left). */
	public float[] toLocal(float sceneX, float sceneY) {
		float[] point = parent == null ? new float[] { sceneX, sceneY } : parent.toLocal(sceneX, sceneY);
		double angle = Math.toRadians(B);
		float dx = point[0] - x;
		float dy = point[1] - y;
		float lx = (float) (dx * Math.cos(angle) - dy * Math.sin(angle)) / scale;
		float ly = (float) (dx * Math.sin(angle) + dy * Math.cos(angle)) / scale;
		return new float[] { lx + width / 2, ly + height / 2 };
	}
}
