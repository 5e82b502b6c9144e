// Stand-in for the engine (org.andengine): no rendering; it does the engine work the game rests on.
package org.andengine.e.d;

/** Debug log. */
public class a {
	public static void a(Throwable throwable) {
		android.util.Log.e("AndEngine", "", throwable);
	}
}
