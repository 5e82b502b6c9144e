/*
 * Checks that game settings saved in the app's files directory replace the bundled defaults, and
 * that saving writes the loaded text back unchanged. Both tests first write CONFIG to the saved
 * file and then load it. The second test edits two fields in memory, saves, reloads and checks
 * both edited and untouched fields.
 */
package com.ixrazo.princessfeygidressing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GameSettingsTest {
	// Items, offset items, slot items, levels; the level holds two flowers with their extras.
	private static final String CONFIG = "2\n0;head\n1;1.5;-2.0;3;4\n1;dress\n0;0.0;0.0;0;0\n"
			+ "1\n0;hair\n1;10.0;20.0;0;5\n"
			+ "2\n0;ring\n0;150.0;60.0;0;30\n1;bag\n1;-10.0;-20.0;1;31\n"
			+ "1\n0;vase\n2;5.0;6.0;3;7\n1;flower\n1;10.0;20.0;4;2\n-15.5;3\n2;flower\n0;30.0;40.0;5;1\n0.0;-1\n";

	private final Context context = RuntimeEnvironment.getApplication();
	/**
	 * The loader reads this file and saveItems writes it; the tests write and read it directly to
	 * control and inspect what is stored.
	 */
	private final File saved = new File(context.getFilesDir(), "dress.cnf");

	private void load() {
		GameSettings.load(context, ConfigFile.DressCnf, context.getAssets());
	}

	@Test
	public void savedCopyWinsOverTheAssetDefault_slotsEndWithNull() throws Exception {
		load();
		// Before CONFIG is written, slot 0 must come from somewhere other than CONFIG, so "ring"
		// proves the saved copy was used.
		assertNotEquals("ring", GameSettings.getSlotItem(0).imageName);
		Files.write(saved.toPath(), CONFIG.getBytes(StandardCharsets.UTF_8));
		load();
		assertEquals("ring", GameSettings.getSlotItem(0).imageName);
		assertEquals("bag", GameSettings.getSlotItem(1).imageName);
		// CONFIG's slot section holds two items, so index 2 is past the end and yields null rather
		// than throwing.
		assertNull(GameSettings.getSlotItem(2));
	}

	@Test
	public void saveAndLoadKeepEveryField() throws Exception {
		Files.write(saved.toPath(), CONFIG.getBytes(StandardCharsets.UTF_8));
		load();
		GameSettings.saveItems(context);
		// Saving straight after loading must reproduce CONFIG exactly, which fixes the float
		// format ("1.5", "-2.0", "0.0") and the line order.
		assertEquals(CONFIG, new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8));

		GameSettings.getItem(0).layerIndex = 9;
		GameSettings.getLevel(0).children.get(1).rotation = 12.5f;
		GameSettings.saveItems(context);
		// The asserts below pass only if saveItems wrote the edits and load parsed them back.
		load();
		assertEquals(9, GameSettings.getItem(0).layerIndex);
		// The untouched values survive the round trip: -2.0 from "1;1.5;-2.0;3;4", 5 from
		// "1;10.0;20.0;0;5", and -1 and 40.0 from the second flower's lines.
		assertEquals(-2.0f, GameSettings.getItem(0).offsetY, 0);
		assertEquals(5, GameSettings.getOffsetItem(0).priority);
		ExtendedItemData flower = GameSettings.getLevel(0).children.get(1);
		assertEquals(12.5f, flower.rotation, 0);
		assertEquals(-1, flower.spriteKind);
		assertEquals(40.0f, flower.offsetY, 0);
	}
}
