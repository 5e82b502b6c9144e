// Stand-in for the engine (org.andengine): no rendering; it does the engine work the game rests on.
package org.andengine.c.g;

/** Text: holds its string. */
public class b_2 extends org.andengine.c.a_2 {
	private final CharSequence text;

	public b_2(float x, float y, org.andengine.opengl.a.a_2 font, CharSequence text, c options, org.andengine.opengl.d.e vertexBufferObjectManager) {
		super(x, y);
		this.text = text;
	}
}
