/*
 * Drives the main menu through Robolectric with taps in camera coordinates and checks the intent
 * Robolectric recorded after each tap. A null intent shows that a tap only opened a dialog or did
 * nothing. Dialog state is read through the scene's g() and L(). Back first closes an open dialog
 * and only then finishes the activity.
 */
package com.ixrazo.princessfeygidressing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The main menu as started: buttons at (360, 710 / 570 / 430 / 290), clouds (580, 90), avatar (360, 1110). */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private MainActivity menu;

	@Before
	public void start() {
		// setup() takes the activity through create, start and resume, so the scene exists before
		// the first tap.
		menu = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private Intent tap(float x, float y) {
		Touch.tap(menu, x, y);
		// Returns null when the tap started no activity.
		return shadowOf(menu).getNextStartedActivity();
	}

	private void back() {
		// Both events are sent because Android handles back as a down/up pair.
		menu.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		menu.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void dressAndFlowerButtonsOpenTheirScreens() {
		assertEquals(DressLayer.class.getName(), tap(360, 710).getComponent().getClassName());
		assertEquals(FloralLayer.class.getName(), tap(360, 570).getComponent().getClassName());
	}

	@Test
	public void eachDifficultyPickStartsTheMemoryGameWithIt() {
		Difficulty[] picks = { Difficulty.EasyMode, Difficulty.MediumMode, Difficulty.HardMode };
		for (int i = 0; i < 3; i++) {
			assertNull(tap(360, 430));
			assertTrue(menu.scene.g() instanceof AboutDlg);
			// The three choices sit 100 px apart: y 640 for easy, 540 for medium and 440 for hard.
			Intent started = tap(330, 640 - 100 * i);
			assertEquals(MemoryGameLayer.class.getName(), started.getComponent().getClassName());
			assertEquals(picks[i], GameSettings.difficulty);
			// After a pick, L() is false, so the dialog has closed.
			assertFalse(menu.scene.L());
		}
	}

	@Test
	public void websiteFromTheSecondDialogAndFromTheClouds_avatarDoesNothing() {
		assertNull(tap(360, 290));
		assertTrue(menu.scene.g() instanceof AboutDlg);
		// In the dialog opened from the bottom button, the choice at (330, 720) starts a view
		// intent rather than the game.
		assertEquals(Intent.ACTION_VIEW, tap(330, 720).getAction());
		assertFalse(menu.scene.L());
		assertEquals("http://www.gamestudio.example", tap(580, 90).getDataString());
		assertNull(tap(360, 1110));
	}

	@Test
	public void backClosesTheDialogThenLeaves() {
		tap(360, 430);
		back();
		// The first back only closes the dialog and leaves the menu running.
		assertFalse(menu.scene.L());
		assertFalse(menu.isFinishing());
		back();
		assertTrue(menu.isFinishing());
	}

	@Test
	public void startupTimerStartsTheCloudsPulse() {
		// A tap 95 px right of the clouds' centre hits while it is full size (200 wide) and misses
		// once the pulse that starts after 1 s has shrunk it.
		assertEquals(Intent.ACTION_VIEW, tap(675, 90).getAction());
		// 150 frames of 17 ms is about 2.55 s, past the 1 s start and far enough into the pulse
		// for the shrink.
		Touch.frames(150);
		assertNull(tap(675, 90));
	}
}
