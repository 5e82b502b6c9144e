// Stand-in for the engine (org.andengine): no rendering; it does the engine work the game rests on.
package org.andengine.d.a.a.a;

import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;

/** Vector2 pool. */
public class a {
	private static final ArrayList<Vector2> free = new ArrayList<Vector2>();

	public static Vector2 a(float x, float y) {
		return free.isEmpty() ? new Vector2(x, y) : free.remove(free.size() - 1).set(x, y);
	}

	public static void a(Vector2 vector) {
		free.add(vector);
	}
}
