// Stand-in for the engine (org.andengine): no rendering; it does the engine work the game rests on.
package org.andengine.b;

import java.util.ArrayList;

/** Engine: per frame it runs the queued runnables, its update handlers and the scene. */
public class e {
	private final ArrayList<org.andengine.b.b.c> handlers = new ArrayList<org.andengine.b.b.c>();
	private final ArrayList<Runnable> queue = new ArrayList<Runnable>();
	public org.andengine.c.d.e scene;

	public void a(org.andengine.b.b.c handler) {
		handlers.add(handler);
	}

	public void b(org.andengine.b.b.c handler) {
		handlers.remove(handler);
	}

	public void post(Runnable runnable) {
		queue.add(runnable);
	}

	public void update(float secondsElapsed) {
		ArrayList<Runnable> runnables = new ArrayList<Runnable>(queue);
		queue.clear();
		for (Runnable runnable : runnables)
			runnable.run();
		for (org.andengine.b.b.c handler : new ArrayList<org.andengine.b.b.c>(handlers))
			handler.a(secondsElapsed);
		if (scene != null)
			scene.update(secondsElapsed);
	}
}
