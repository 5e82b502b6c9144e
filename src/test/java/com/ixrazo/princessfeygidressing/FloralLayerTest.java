/*
 * Runs the flower-vase screen under Robolectric, opened through the main menu's second button, and
 * checks the vase, its flowers, the background and what the screen saves. Tests drive the screen
 * through Touch. They compare the placed sprites with the current vase's records in GameSettings,
 * matching flowerId on a sprite to id on a record. Reflection reads engine fields such as alpha
 * and visible.
 */
package com.ixrazo.princessfeygidressing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.view.KeyEvent;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FloralLayerTest {

	// Opens the flower screen with the menu's second button.
	private static FloralLayer open() {
		MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
		// (360, 570) hits the menu's second button. The flower screen is built from the intent the
		// menu started, as the app would start it.
		Touch.tap(menu, 360, 570);
		FloralLayer layer = Robolectric.buildActivity(FloralLayer.class, shadowOf(menu).getNextStartedActivity()).setup().get();
		Touch.frames(30);
		return layer;
	}

	private static void tap(FloralLayer layer, org.andengine.c.f.d button) {
		Touch.tap(layer, button.n(), button.o());
		Touch.frames(30);
	}

	/**
	 * Returns null when no placed sprite has that flowerId.
	 */
	private static JointSprite flower(FloralLayer layer, int id) {
		for (JointSprite sprite : layer.placedFlowers)
			if (sprite.flowerId == id)
				return sprite;
		return null;
	}

	/**
	 * Searches only the current vase's records.
	 */
	private static ExtendedItemData data(FloralLayer layer, int id) {
		for (ExtendedItemData data : GameSettings.getLevel(layer.currentVaseIndex).children)
			if (data.id == id)
				return data;
		return null;
	}

	private static Object entity(Object entity, String name) throws Exception {
		Field field = org.andengine.c.a_2.class.getDeclaredField(name);
		field.setAccessible(true);
		return field.get(entity);
	}

	/**
	 * The saved state opens on vase 0 with background variant 2 and three flowers. Each flower
	 * stands at its record's offset and rotation, and flower 0 leans -10 degrees.
	 */
	@Test
	public void showsTheSavedVaseWithItsFlowersStandingAndTheSavedBackground() throws Exception {
		FloralLayer layer = open();
		Touch.frames(60);
		assertEquals(0, layer.currentVaseIndex);
		assertEquals(2, GameSettings.getItem(10).layerIndex);
		assertEquals(3, layer.placedFlowers.size());
		for (int id = 0; id < 3; id++) {
			assertEquals(data(layer, id).offsetX, flower(layer, id).n(), 0);
			assertEquals(data(layer, id).offsetY, flower(layer, id).o(), 0);
			assertEquals(data(layer, id).rotation, flower(layer, id).u(), 0);
		}
		assertEquals(-10, flower(layer, 0).u(), 0);
	}

	/**
	 * Removing a flower and sliding one vase on saves vase 0 with two flowers, which a reload from
	 * file shows; item 0 follows the vase index. The background tab then moves item 10 from 2 to 5
	 * and leaves the vase as it was.
	 */
	@Test
	public void tabsPickTheVaseAndTheBackground() throws Exception {
		FloralLayer layer = open();
		tap(layer, layer.removeFlowerButton);
		Touch.slide(layer, 640, 980, 1);
		assertEquals(1, layer.currentVaseIndex);
		assertEquals(1, GameSettings.getItem(0).layerIndex);
		assertEquals(2, layer.placedFlowers.size());
		tap(layer, layer.tabButtons[0]);
		Touch.slide(layer, 640, 980, 3);
		assertEquals(5, GameSettings.getItem(10).layerIndex);
		assertEquals(1, layer.currentVaseIndex);
		GameSettings.load(layer, ConfigFile.FrolarCnf, layer.getAssets());
		assertEquals(2, GameSettings.getLevel(0).count);
	}

	/**
	 * Opening the flower tab keeps the selected sprite. A slide gives flower 2 type 15 on a new
	 * sprite, and there are still three flowers.
	 */
	@Test
	public void tappingAFlowerSelectsItAndTheFlowerTabChangesItsType() throws Exception {
		FloralLayer layer = open();
		JointSprite sprite = flower(layer, 2);
		tap(layer, sprite);
		assertSame(sprite, layer.selectedSprite);
		tap(layer, layer.tabButtons[2]);
		assertSame(sprite, flower(layer, 2));
		Touch.slide(layer, 640, 980, 1);
		assertEquals(15, data(layer, 2).layerIndex);
		assertNotSame(sprite, flower(layer, 2));
		assertEquals(3, layer.placedFlowers.size());
	}

	/**
	 * Re-adding brings flower 2 back as saved: type 14 at (350, 500), tilted 10. From 3 flowers, 9
	 * of the next 10 adds reach 12 and the add button drops to half alpha. Twelve removes stop at
	 * 1, which dims remove and restores add.
	 */
	@Test
	public void addAndRemoveStopAtTwelveAndOneAndReAddingRestoresTheRemovedFlower() throws Exception {
		FloralLayer layer = open();
		tap(layer, layer.removeFlowerButton);
		assertEquals(2, layer.placedFlowers.size());
		// With nothing selected the flower tab has no items, so this tap changes no flower's type.
		tap(layer, layer.tabButtons[2]);
		tap(layer, layer.addFlowerButton);
		ExtendedItemData back = data(layer, 2);
		assertEquals(14, back.layerIndex);
		assertEquals(350, back.offsetX, 0);
		assertEquals(500, back.offsetY, 0);
		assertEquals(10, back.rotation, 0);
		assertEquals(500, flower(layer, 2).o(), 0);
		for (int i = 0; i < 10; i++)
			tap(layer, layer.addFlowerButton);
		assertEquals(12, layer.placedFlowers.size());
		assertEquals(12, GameSettings.getLevel(0).count);
		assertEquals(0.5f, entity(layer.addFlowerButton, "alpha"));
		for (int i = 0; i < 12; i++)
			tap(layer, layer.removeFlowerButton);
		assertEquals(1, layer.placedFlowers.size());
		assertEquals(1, GameSettings.getLevel(0).count);
		assertEquals(0.5f, entity(layer.removeFlowerButton, "alpha"));
		assertEquals(1f, entity(layer.addFlowerButton, "alpha"));
	}

	// The tilt is kept as it is when the vase is built again (it used to come back mirrored).
	@Test
	public void aDraggedFlowerKeepsItsPlaceAndTiltAcrossAVaseSwitch() throws Exception {
		// Twenty steps of (7, 2) drag flower 1 from (300, 320) to (440, 360). It ends right of
		// 400, tilted past 45 degrees, and its record matches. Leaving vase 0 and coming back
		// rebuilds it at the same place and tilt.
		FloralLayer layer = open();
		Touch.down(layer, 300, 320);
		for (int i = 1; i <= 20; i++)
			Touch.move(layer, 300 + i * 7, 320 + i * 2);
		Touch.frames(20);
		Touch.up(layer, 440, 360);
		Touch.frames(30);
		JointSprite sprite = flower(layer, 1);
		float x = sprite.n(), y = sprite.o(), tilt = sprite.u();
		assertTrue(x > 400 && Math.abs(tilt) > 45);
		assertEquals(x, data(layer, 1).offsetX, 0);
		assertEquals(tilt, data(layer, 1).rotation, 0);
		Touch.slide(layer, 640, 980, 1);
		Touch.slide(layer, 640, 980, -1);
		assertEquals(0, layer.currentVaseIndex);
		assertNotSame(sprite, flower(layer, 1));
		assertEquals(x, flower(layer, 1).n(), 0.01);
		assertEquals(y, flower(layer, 1).o(), 0.01);
		assertEquals(tilt, flower(layer, 1).u(), 0.01);
	}

	@Test
	public void aCancelledDragLetsTheFlowerGoWhereItIs() throws Exception {
		// A cancelled drag leaves no mouse joint and saves the flower where its sprite is.
		FloralLayer layer = open();
		Touch.down(layer, 300, 320);
		for (int i = 1; i <= 10; i++)
			Touch.move(layer, 300 + i * 7, 320);
		Touch.cancel(layer, 370, 320);
		Touch.frames(30);
		assertNull(layer.mouseJoint);
		assertEquals(flower(layer, 1).n(), data(layer, 1).offsetX, 0);
	}

	@Test
	public void aFlowerDraggedByItsHeadKeepsTheGrabbedPointUnderTheFinger() throws Exception {
		// Grabs the JointSprite that z() returns at its D() point and drags it twenty steps of
		// (-3, -5), or (-60, -100) in all. That point must stay within 3 pixels of the finger
		// while held and 60 frames after release.
		FloralLayer layer = open();
		JointSprite head = (JointSprite) flower(layer, 2).z();
		float[] grab = head.D();
		Touch.down(layer, grab[0], grab[1]);
		for (int i = 1; i <= 20; i++)
			Touch.move(layer, grab[0] - i * 3, grab[1] - i * 5);
		Touch.frames(30);
		assertEquals(grab[0] - 60, head.D()[0], 3);
		assertEquals(grab[1] - 100, head.D()[1], 3);
		Touch.up(layer, grab[0] - 60, grab[1] - 100);
		Touch.frames(60);
		assertEquals(grab[0] - 60, head.D()[0], 3);
		assertEquals(grab[1] - 100, head.D()[1], 3);
		assertEquals(flower(layer, 2).o(), data(layer, 2).offsetY, 0);
	}

	@Test
	public void removingWithTheFlowerTabOpenEmptiesItUntilAFlowerIsTapped() throws Exception {
		// With the flower tab open and nothing selected, removing and sliding changes no type:
		// flowers 0 and 1 keep 0 and 7. Tapping flower 1 selects it, and the next slide gives it
		// 8.
		FloralLayer layer = open();
		tap(layer, layer.tabButtons[2]);
		tap(layer, layer.removeFlowerButton);
		Touch.slide(layer, 640, 980, 1);
		assertEquals(0, data(layer, 0).layerIndex);
		assertEquals(7, data(layer, 1).layerIndex);
		JointSprite sprite = flower(layer, 1);
		tap(layer, sprite);
		assertSame(sprite, layer.selectedSprite);
		Touch.slide(layer, 640, 980, 1);
		assertEquals(8, data(layer, 1).layerIndex);
	}

	@Test
	public void soundPausesKeepingItselfAndBackSavesAScreenshot() throws Exception {
		// The pause button stays visible while the tabs hide, and a second tap on it unpauses. The
		// photo writes one PNG to the pictures folder.
		FloralLayer layer = open();
		tap(layer, layer.pauseButton);
		assertTrue(layer.paused);
		assertEquals(false, entity(layer.tabButtons[0], "visible"));
		assertEquals(true, entity(layer.pauseButton, "visible"));
		tap(layer, layer.pauseButton);
		assertFalse(layer.paused);
		assertEquals(true, entity(layer.tabButtons[0], "visible"));
		tap(layer, layer.photoButton);
		String[] pictures = layer.getExternalFilesDir(Environment.DIRECTORY_PICTURES).list();
		assertEquals(1, pictures.length);
		assertTrue(pictures[0].endsWith(".png"));
	}

	@Test
	public void exitAndTheBackKeySaveAndCloseAndReopeningShowsWhatWasSaved() throws Exception {
		// Exit saves the removed flower and background 3. After reopening, a two-vase slide and
		// the back key save vase 2, which holds one flower, while vase 0 keeps its count of 2.
		FloralLayer layer = open();
		tap(layer, layer.removeFlowerButton);
		tap(layer, layer.tabButtons[0]);
		Touch.slide(layer, 640, 980, 1);
		tap(layer, layer.exitButton);
		assertTrue(layer.isFinishing());
		layer = open();
		assertEquals(2, layer.placedFlowers.size());
		assertEquals(3, GameSettings.getItem(10).layerIndex);
		Touch.slide(layer, 640, 980, 2);
		layer.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		layer.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(layer.isFinishing());
		layer = open();
		assertEquals(2, layer.currentVaseIndex);
		assertEquals(1, layer.placedFlowers.size());
		assertEquals(2, GameSettings.getLevel(0).count);
	}
}
