// Stand-in for the engine (org.andengine): no rendering; it does the engine work the game rests on.
package org.andengine.c.d;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.andengine.c.a_2;

/**
 * Scene: the root of an entity tree, with update handlers, touch areas, touch listeners and an
 * optional child scene that gets touches first.
 */
public class e extends a_2 {
	private final ArrayList<org.andengine.b.b.c> handlers = new ArrayList<org.andengine.b.b.c>();
	private final ArrayList<d> areas = new ArrayList<d>();
	private final org.andengine.c.d.a.a background = new org.andengine.c.d.a.a();
	private b_2 areaListener;
	private c sceneListener;
	private e childScene;
	private boolean childModal;
	private e parentScene;

	public e() {
	}

	public void a(c listener) {
		sceneListener = listener;
	}

	public void a(b_2 listener) {
		areaListener = listener;
	}

	public void a(d area) {
		areas.add(area);
	}

	public boolean b(d area) {
		return areas.remove(area);
	}

	public void a(org.andengine.b.b.c handler) {
		handlers.add(handler);
	}

	public void a(e child) {
		a(child, false, false, false);
	}

	/** Sets the child scene; with the last flag it is modal and keeps every touch. */
	public void a(e child, boolean modalDraw, boolean modalBackground, boolean modalTouch) {
		child.parentScene = this;
		childScene = child;
		childModal = modalTouch;
	}

	/** Clears the child scene. */
	public void c() {
		childScene = null;
	}

	/** Back: clears this scene's child and closes this scene in its parent. */
	public void d() {
		c();
		if (parentScene != null) {
			parentScene.c();
			parentScene = null;
		}
	}

	@Override
	public void e() {
		super.e();
		c();
	}

	public e g() {
		return childScene;
	}

	public boolean L() {
		return childScene != null;
	}

	public org.andengine.c.d.a.a J() {
		return background;
	}

	@Override
	public void update(float secondsElapsed) {
		for (org.andengine.b.b.c handler : new ArrayList<org.andengine.b.b.c>(handlers))
			handler.a(secondsElapsed);
		super.update(secondsElapsed);
		if (childScene != null)
			childScene.update(secondsElapsed);
	}

	/**
	 * Dispatches a touch in scene coordinates: the child scene first (a modal one keeps it), then
	 * the areas under it from the topmost down (the area itself, then the area listener), then the
	 * scene listener.
	 */
	public boolean touch(org.andengine.input.a.a_2 event) {
		if (childScene != null) {
			if (childScene.touch(event))
				return true;
			if (childModal)
				return false;
		}
		final ArrayList<a_2> order = new ArrayList<a_2>();
		collect(order);
		ArrayList<d> hits = new ArrayList<d>(areas);
		Collections.sort(hits, new Comparator<d>() {
			@Override
			public int compare(d one, d two) {
				return order.indexOf(two) - order.indexOf(one);
			}
		});
		for (d area : hits) {
			if (!area.a(event.b(), event.c()))
				continue;
			float[] local = ((a_2) area).toLocal(event.b(), event.c());
			if (area.onAreaTouched(event, local[0], local[1]))
				return true;
			if (areaListener != null && areaListener.a(event, area, local[0], local[1]))
				return true;
		}
		return sceneListener != null && sceneListener.a(event);
	}
}
