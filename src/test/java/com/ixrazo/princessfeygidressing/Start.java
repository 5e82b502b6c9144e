package com.ixrazo.princessfeygidressing;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: launches MainActivity as the program starts and prints what the main menu holds:
 * its scene's entities (sprite or button, centre, size, click listener) and which are touch areas.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
		Touch.frames(1);
		List<?> areas = (List<?>) field(org.andengine.c.d.e.class, "areas").get(menu.scene);
		System.out.println("Main menu, camera " + menu.screenWidth + "x" + menu.screenHeight + " (centre positions, y up):");
		for (Object child : (List<?>) field(org.andengine.c.a_2.class, "children").get(menu.scene)) {
			org.andengine.c.a_2 entity = (org.andengine.c.a_2) child;
			String line = String.format("  %-6s at (%4.0f, %4.0f) size %4.0fx%-4.0f", entity instanceof org.andengine.c.f.a_2 ? "button" : "sprite", entity.n(), entity.o(), entity.p(), entity.r());
			if (entity instanceof org.andengine.c.f.a_2)
				line += " click: " + field(org.andengine.c.f.a_2.class, "listener").get(entity).getClass().getSimpleName();
			System.out.println(line + (areas.contains(entity) ? "  [touch area]" : ""));
		}
	}

	private static Field field(Class<?> type, String name) throws Exception {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		return field;
	}
}
