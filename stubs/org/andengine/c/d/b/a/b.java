// Stand-in for the engine (org.andengine): no rendering; it does the engine work the game rests on.
package org.andengine.c.d.b.a;

/** Sprite menu item with an id. */
public class b extends org.andengine.c.f.d implements a {
	private final int id;

	public b(int id, org.andengine.opengl.c.d.b region, org.andengine.opengl.d.e vertexBufferObjectManager) {
		super(0, 0, region, vertexBufferObjectManager);
		this.id = id;
	}

	@Override
	public int a() {
		return id;
	}
}
