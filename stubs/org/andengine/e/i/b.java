// Stand-in for the engine (org.andengine): no rendering; it does the engine work the game rests on.
package org.andengine.e.i;

import android.content.res.AssetManager;
import android.util.Xml;

import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;

/**
 * Texture pack loader. Reads from assets:
 * {@code <texture file="X.png"><region id="0" x="0" y="0" width="400" height="120"/>...</texture>};
 * the image is basePath + file.
 */
public class b {
	private final AssetManager assets;
	private final org.andengine.opengl.c.f textureManager;

	public b(AssetManager assets, org.andengine.opengl.c.f textureManager) {
		this.assets = assets;
		this.textureManager = textureManager;
	}

	public a_2 a(String path, String basePath) throws org.andengine.e.i.a.a {
		try (InputStream in = assets.open(path)) {
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(in, null);
			org.andengine.opengl.c.b_2 texture = null;
			j library = new j();
			for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
				if (event != XmlPullParser.START_TAG)
					continue;
				if (parser.getName().equals("texture"))
					texture = new org.andengine.opengl.c.b.a(textureManager, assets, basePath + parser.getAttributeValue(null, "file"), null);
				else if (parser.getName().equals("region"))
					library.regions.put(Integer.parseInt(parser.getAttributeValue(null, "id")), new org.andengine.opengl.c.d.d(Integer.parseInt(parser.getAttributeValue(null, "width")), Integer.parseInt(parser.getAttributeValue(null, "height"))));
			}
			return new a_2(texture, library);
		} catch (Exception e) {
			throw new org.andengine.e.i.a.a(e);
		}
	}
}
