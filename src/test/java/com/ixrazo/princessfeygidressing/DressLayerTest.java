/*
 * Runs the dress-up screen under Robolectric with its bundled config and checks what it draws and
 * what it saves. Each test opens a fresh DressLayer and lets it settle. The test then drives the
 * screen with taps, slides, drags and keys through Touch and reads state back from GameSettings,
 * from the layer's fields and, by reflection, from engine fields. Chain boxes are found by
 * layerIndex -1 and accessories by layerIndex -2.
 */
package com.ixrazo.princessfeygidressing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.BitmapFactory;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.KeyEvent;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The dress-up screen, started as the menu starts it and driven by touches and keys. */
@RunWith(RobolectricTestRunner.class)
public class DressLayerTest {
	// Tab i changes item TAB_ITEM[i] and its slider holds TAB_VARIANTS[i] variants.
	private static final int[] TAB_ITEM = { 10, 9, 6, 8, 13 };
	private static final int[] TAB_VARIANTS = { 13, 27, 5, 23, 16 };
	/**
	 * Kept so that reopen can take this same activity through pause, stop and destroy before
	 * building a new one.
	 */
	private ActivityController<DressLayer> controller;

	/**
	 * Saved variants are shown, and the two balls' bodies sit at items 11 and 12's offsets: body
	 * metres times 32 give pixels. Each slot's accessory is joined to the neck sprite,
	 * itemSprites[2], exactly when its count is 1.
	 */
	@Test
	public void showsSavedItemsHangingChainsAndAccessories() throws Exception {
		DressLayer d = open();
		for (int id : new int[] { 0, 1, 2, 6, 8, 9, 13 })
			assertShows(d, id);
		for (int c = 0; c < 2; c++) {
			ItemData ball = GameSettings.getItem(11 + c);
			assertEquals(ball.offsetX, d.chainBodies[c].getPosition().x * 32, 1);
			assertEquals(ball.offsetY, d.chainBodies[c].getPosition().y * 32, 1);
		}
		// Counts chain boxes per chain; gridX is the item a box changes, 1 or 2. A box on chain 2
		// must hang below item 11's ball, and a box on chain 1 below item 12's.
		int[] boxes = new int[3];
		for (Object o : entities(d))
			if (o instanceof JointSprite && ((JointSprite) o).layerIndex == -1) {
				JointSprite box = (JointSprite) o;
				boxes[box.gridX]++;
				assertTrue(box.o() < GameSettings.getItem(box.gridX == 2 ? 11 : 12).offsetY);
			}
		assertEquals(14, boxes[1]);
		assertEquals(18, boxes[2]);
		// getSlotItem returns null past the last slot, which ends this loop.
		for (int slot = 0; GameSettings.getSlotItem(slot) != null; slot++) {
			JointSprite item = accessory(d, slot);
			boolean worn = GameSettings.getSlotItem(slot).count == 1;
			assertEquals(worn, item.joint != null);
			assertEquals(worn, item.a(d.itemSprites[2]));
			// An unworn accessory lies at rest, with o() at half of r() within a pixel.
			if (!worn)
				assertEquals(item.r() / 2, item.o(), 1);
		}
	}

	/**
	 * For each tab, the tap fills the slider with that tab's variants, and a one-item slide raises
	 * the tab's item's layerIndex by one; tab 0 gets no image check.
	 */
	@Test
	public void eachTabSlidesItsOwnItemToAnotherVariant() throws Exception {
		DressLayer d = open();
		for (int t = 0; t < 5; t++) {
			tap(d, d.tileSprites[t]);
			assertEquals(TAB_VARIANTS[t], ((List<?>) field(VerticalSlider.class, d.hud, "items")).size());
			int before = GameSettings.getItem(TAB_ITEM[t]).layerIndex;
			Touch.slide(d, 640, 900, 1);
			assertEquals(before + 1, GameSettings.getItem(TAB_ITEM[t]).layerIndex);
			if (t > 0)
				assertShows(d, TAB_ITEM[t]);
		}
		// Item 9's variant picks its offset item. The sprite sits at the screen centre (360, 640)
		// plus twice that offset, so an offset of (10, -5) gives (380, 630).
		ItemData hair = GameSettings.getOffsetItem(GameSettings.getItem(9).layerIndex);
		assertEquals(360 + hair.offsetX * 2, d.itemSprites[9].n(), 0.5f);
		assertEquals(640 + hair.offsetY * 2, d.itemSprites[9].o(), 0.5f);
	}

	/**
	 * A 70-pixel drag, from y 900 to 830, is released. After 30 frames the variant is unchanged
	 * and the strip is back at its resting y.
	 */
	@Test
	public void aSlideOfLessThanHalfAnItemSnapsBackToTheSelectedVariant() throws Exception {
		DressLayer d = open();
		int before = GameSettings.getItem(10).layerIndex;
		org.andengine.c.a_2 strip = (org.andengine.c.a_2) field(VerticalSlider.class, d.hud, "scrollEntity");
		float rest = strip.o();
		Touch.down(d, 640, 900);
		Touch.move(d, 640, 860);
		Touch.move(d, 640, 830);
		Touch.up(d, 640, 830);
		Touch.frames(30);
		assertEquals(before, GameSettings.getItem(10).layerIndex);
		assertEquals(rest, strip.o(), 0.5f);
	}

	@Test
	public void chainBoxTapChangesBodyOrItem1AndWornItemsFollowTheNeck() throws Exception {
		DressLayer d = open();
		// Measures slot 0's accessory against the neck first, relying on that accessory being worn
		// in the saved config.
		JointSprite worn = accessory(d, 0);
		float offX = worn.n() - d.itemSprites[2].n(), offY = worn.o() - d.itemSprites[2].o();
		tap(d, box(d, 2, 3));
		Touch.frames(30);
		assertEquals(3, GameSettings.getItem(2).layerIndex);
		assertShows(d, 2);
		// Box (2, 3) gives item 2 variant 3. The neck then moves to the centre plus variant 3's
		// position from PositionLoader, and the worn accessory keeps its offset to the neck.
		PositionLoader neck = new PositionLoader();
		neck.loadPosition(d.getAssets(), "", 3);
		assertEquals(360 + neck.posX, d.itemSprites[2].n(), 0.5f);
		assertEquals(640 + neck.posY, d.itemSprites[2].o(), 0.5f);
		assertEquals(d.itemSprites[2].n() + offX, worn.n(), 1);
		assertEquals(d.itemSprites[2].o() + offY, worn.o(), 1);
		tap(d, box(d, 1, 2));
		assertEquals(2, GameSettings.getItem(1).layerIndex);
		assertShows(d, 1);
	}

	/**
	 * A drop at (260, 660) wears slot 28, giving it a joint, count 1 and a saved offset (130,
	 * 330). A touch down unwears it at once. A drop at (450, 300) leaves it loose, so after 120
	 * frames it lies on the floor.
	 */
	@Test
	public void accessoryIsWornOnlyWhenDroppedOnTheNeck() throws Exception {
		DressLayer d = open();
		JointSprite item = accessory(d, 28);
		ItemData slot = GameSettings.getSlotItem(28);
		drag(d, item.n(), item.o(), 260, 660);
		assertNotNull(item.joint);
		assertEquals(1, slot.count);
		assertEquals(130, slot.offsetX, 1);
		assertEquals(330, slot.offsetY, 1);
		Touch.down(d, item.n(), item.o());
		assertNull(item.joint);
		assertEquals(0, slot.count);
		Touch.move(d, 450, 300);
		Touch.frames(30);
		Touch.up(d, 450, 300);
		Touch.frames(120);
		assertNull(item.joint);
		assertEquals(0, slot.count);
		assertEquals(item.r() / 2, item.o(), 1);
	}

	/**
	 * After a cancelled touch no mouse joint is left, so the item falls, and a later drag from
	 * where it lies to the neck still wears it.
	 */
	@Test
	public void aCancelledDragLetsGoSoTheNextDragCanWearTheItem() throws Exception {
		DressLayer d = open();
		JointSprite item = accessory(d, 28);
		Touch.down(d, item.n(), item.o());
		Touch.move(d, 450, 300);
		Touch.cancel(d, 450, 300);
		assertNull(d.mouseJoint);
		Touch.frames(120);
		drag(d, item.n(), item.o(), 260, 660);
		assertNotNull(item.joint);
	}

	/**
	 * The pause button hides tab 0, exit and the slider background, and a tap anywhere shows them
	 * again. The photo then gives one toast, one 720-pixel-wide PNG and one insert into the
	 * external images, and the screen stays unpaused.
	 */
	@Test
	public void pauseHidesTheHudUntilATapAndPhotoIsSaved() throws Exception {
		DressLayer d = open();
		tap(d, d.pauseButton);
		assertTrue(d.paused);
		assertFalse(visible(d.tileSprites[0]) || visible(d.exitButton) || visible(d.hud.background));
		Touch.tap(d, 400, 300);
		assertFalse(d.paused);
		assertTrue(visible(d.tileSprites[0]) && visible(d.exitButton) && visible(d.hud.background));
		tap(d, d.photoButton);
		assertEquals("Saved to media library", ShadowToast.getTextOfLatestToast());
		File[] shots = d.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
		assertEquals(1, shots.length);
		assertEquals(720, BitmapFactory.decodeFile(shots[0].getPath()).getWidth());
		assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, shadowOf(d.getContentResolver()).getInsertStatements().get(0).getUri());
		assertFalse(d.paused);
	}

	/**
	 * Changes the hair by two variants, changes item 2 by a box, wears slot 28 and drags ball 0
	 * 100 pixels right along y 1200, then exits. A new activity must show all of it, and the back
	 * key must likewise save the ball's move back.
	 */
	@Test
	public void exitButtonAndBackKeySaveWhatReopeningShows() throws Exception {
		DressLayer d = open();
		tap(d, d.tileSprites[1]);
		Touch.slide(d, 640, 900, 2);
		tap(d, box(d, 2, 3));
		drag(d, accessory(d, 28).n(), accessory(d, 28).o(), 260, 660);
		float ballX = d.chainBodies[0].getPosition().x * 32;
		drag(d, ballX, 1200, ballX + 100, 1200);
		assertEquals(ballX + 100, ballX = d.chainBodies[0].getPosition().x * 32, 5);
		tap(d, d.exitButton);
		assertTrue(d.isFinishing());
		d = reopen();
		assertEquals(2, GameSettings.getItem(9).layerIndex);
		assertShows(d, 9);
		assertEquals(3, GameSettings.getItem(2).layerIndex);
		assertShows(d, 2);
		assertNotNull(accessory(d, 28).joint);
		assertEquals(ballX, d.chainBodies[0].getPosition().x * 32, 1);
		drag(d, ballX, 1200, ballX - 100, 1200);
		assertEquals(ballX - 100, ballX = d.chainBodies[0].getPosition().x * 32, 5);
		d.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		d.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(d.isFinishing());
		d = reopen();
		assertEquals(ballX, d.chainBodies[0].getPosition().x * 32, 1);
		assertEquals(2, GameSettings.getItem(9).layerIndex);
	}

	/**
	 * setup takes the activity to resumed, and the 60 frames let the bodies settle before any
	 * check.
	 */
	private DressLayer open() {
		controller = Robolectric.buildActivity(DressLayer.class).setup();
		Touch.frames(60);
		return controller.get();
	}

	/**
	 * The old activity is destroyed first, so the new one shows only what the old one saved.
	 */
	private DressLayer reopen() {
		controller.pause().stop().destroy();
		return open();
	}

	// The item's sprite is as wide as the image of its saved variant (variants differ in width).
	private static void assertShows(DressLayer d, int id) throws Exception {
		ItemData item = GameSettings.getItem(id);
		BitmapFactory.Options image = new BitmapFactory.Options();
		image.inJustDecodeBounds = true;
		// Decodes only the bounds of gfx/ plus imagePattern formatted with the saved layerIndex,
		// then compares that width with the sprite's p().
		BitmapFactory.decodeStream(d.getAssets().open("gfx/" + String.format(item.imagePattern, item.layerIndex)), null, image);
		assertEquals(image.outWidth, d.itemSprites[id].p(), 0);
	}

	private static void tap(DressLayer d, org.andengine.c.a_2 entity) {
		Touch.tap(d, entity.n(), entity.o());
		Touch.frames(30);
	}

	/**
	 * Moves in ten equal steps, so (100, 1200) to (200, 1200) passes 110, 120 and so on to 200.
	 * The 30 frames before the release let the joint pull the body under the finger.
	 */
	private static void drag(DressLayer d, float x, float y, float toX, float toY) {
		Touch.down(d, x, y);
		for (int i = 1; i <= 10; i++)
			Touch.move(d, x + (toX - x) * i / 10, y + (toY - y) * i / 10);
		Touch.frames(30);
		Touch.up(d, toX, toY);
		Touch.frames(30);
	}

	private static JointSprite box(DressLayer d, int item, int variant) throws Exception {
		for (Object o : entities(d))
			if (o instanceof JointSprite && ((JointSprite) o).layerIndex == -1 && ((JointSprite) o).gridX == item && ((JointSprite) o).gridY == variant)
				return (JointSprite) o;
		return null;
	}

	/**
	 * Matches by layerIndex -2 and by the slot kept in gridY; returns null if none matches.
	 */
	private static JointSprite accessory(DressLayer d, int slot) throws Exception {
		for (Object o : entities(d))
			if (o instanceof JointSprite && ((JointSprite) o).layerIndex == -2 && ((JointSprite) o).gridY == slot)
				return (JointSprite) o;
		return null;
	}

	private static List<?> entities(DressLayer d) throws Exception {
		return (List<?>) field(org.andengine.c.a_2.class, d.scene, "children");
	}

	private static boolean visible(Object entity) throws Exception {
		return (Boolean) field(org.andengine.c.a_2.class, entity, "visible");
	}

	/**
	 * Looks the field up on the given declaring class, so a superclass field needs that superclass
	 * as type.
	 */
	private static Object field(Class<?> type, Object owner, String name) throws Exception {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		return field.get(owner);
	}
}
