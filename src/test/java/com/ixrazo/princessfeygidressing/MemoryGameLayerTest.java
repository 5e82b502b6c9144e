/*
 * Plays the memory game through Robolectric. Each test sets a difficulty on GameSettings, builds
 * the activity, taps cards at their face sprite's centre and advances time in 17 ms frames. The
 * tests cover grid size and layout per difficulty, matching and mismatching pairs, the countdown
 * and reveal phase, both end dialogs, and the photo and exit buttons. The helpers read the game's
 * fields directly, and pair() assumes each face index is on exactly two cards.
 */
package com.ixrazo.princessfeygidressing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.view.KeyEvent;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MemoryGameLayerTest {

	/** Started as the menu's difficulty dialog starts it. */
	private static MemoryGameLayer start(Difficulty difficulty) {
		// Written before setup(), because the grid checked right after setup already matches it.
		GameSettings.difficulty = difficulty;
		return Robolectric.buildActivity(MemoryGameLayer.class).setup().get();
	}

	private static void seconds(int n) {
		// 60 frames of 17 ms advance 1.02 s of engine time.
		Touch.frames(60 * n);
	}

	private static void tapCard(MemoryGameLayer game, int i) {
		JointSprite face = game.cards[i].spriteB;
		// n() and o() are the face's centre, so the tap lands inside the card.
		Touch.tap(game, face.n(), face.o());
	}

	/** The two cards showing face f. */
	private static int[] pair(MemoryGameLayer game, int f) {
		int[] found = { -1, -1 };
		for (int i = 0; i < game.cards.length; i++)
			if (game.cards[i].frameIndex == f)
				found[found[0] < 0 ? 0 : 1] = i;
		return found;
	}

	private static void matchAll(MemoryGameLayer game) {
		for (int f = 0; f < game.pairCount; f++) {
			int[] p = pair(game, f);
			tapCard(game, p[0]);
			tapCard(game, p[1]);
			// About 0.68 s between pairs lets each match resolve; the final wait lets the last one
			// finish so the dialog appears.
			Touch.frames(40);
		}
		Touch.frames(40);
	}

	private static float timerBarWidth(MemoryGameLayer game) throws Exception {
		Field bar = MemoryGameLayer.class.getDeclaredField("timerBar");
		Field slider = ProgressBar.class.getDeclaredField("sliderRect");
		bar.setAccessible(true);
		slider.setAccessible(true);
		// sliderRect is private, so reflection is used to read it; p() is its width.
		return ((org.andengine.c.a_2) slider.get(bar.get(game))).p();
	}

	@Test
	public void gridHasTheDifficultysSizeWithEachFaceOnTwoCardsInsideTheScreen() {
		Difficulty[] difficulties = { Difficulty.EasyMode, Difficulty.MediumMode, Difficulty.HardMode };
		// Columns by rows: 6, 12 and 24 cards.
		int[][] grids = { { 3, 2 }, { 4, 3 }, { 6, 4 } };
		for (int d = 0; d < 3; d++) {
			MemoryGameLayer game = start(difficulties[d]);
			assertEquals(grids[d][0] * grids[d][1], game.cards.length);
			// Twelve counters, since HardMode's 24 cards use faces 0 to 11.
			int[] uses = new int[12];
			for (DressSwitcher card : game.cards) {
				uses[card.frameIndex]++;
				JointSprite face = card.spriteB;
				// Positions are centres, so half the width and height on each side must fit within
				// 720x1280.
				assertTrue(face.n() - face.p() / 2 >= 0 && face.n() + face.p() / 2 <= 720);
				assertTrue(face.o() - face.r() / 2 >= 0 && face.o() + face.r() / 2 <= 1280);
			}
			for (int f = 0; f < 12; f++)
				assertEquals(f < game.cards.length / 2 ? 2 : 0, uses[f]);
		}
	}

	@Test
	public void aMatchingPairFadesOutAndTwoDifferentFacesTurnBack() {
		MemoryGameLayer game = start(Difficulty.EasyMode);
		int[] zeros = pair(game, 0);
		int[] ones = pair(game, 1);
		tapCard(game, zeros[0]);
		tapCard(game, ones[0]);
		assertFalse(game.hasDuplicateFace);
		assertTrue(game.cards[zeros[0]].selected && game.cards[ones[0]].selected);
		// 70 frames (about 1.19 s) lets the mismatched pair turn back.
		Touch.frames(70);
		assertFalse(game.cards[zeros[0]].selected || game.cards[ones[0]].selected);

		tapCard(game, zeros[0]);
		tapCard(game, zeros[1]);
		assertTrue(game.hasDuplicateFace);
		Touch.frames(40);
		// After 40 frames the matched pair is fading, the count is 1 and no first card is held.
		assertTrue(game.cards[zeros[0]].fading && game.cards[zeros[1]].fading);
		assertEquals(1, game.matchedPairs);
		assertNull(game.firstFlipped);
	}

	@Test
	public void timerBarShrinksAndFacesShowOnceWhenTheTimeFallsToRevealTime() throws Exception {
		MemoryGameLayer game = start(Difficulty.MediumMode);
		float width = timerBarWidth(game);
		while (!game.revealPhaseDone) {
			// Until the reveal, no card shows its face, and each second the bar gets strictly
			// narrower.
			for (DressSwitcher card : game.cards)
				assertFalse(card.selected);
			seconds(1);
			assertTrue(timerBarWidth(game) < width);
			width = timerBarWidth(game);
		}
		// The reveal starts when the remaining fraction reaches revealTime, within 1/60.
		assertEquals(game.revealTime, game.currentTime / game.maxTime, 1f / 60);
		for (DressSwitcher card : game.cards)
			assertTrue(card.selected);
		// One second later, every card is face down again.
		seconds(1);
		for (DressSwitcher card : game.cards)
			assertFalse(card.selected);
	}

	@Test
	public void timeUpShowsTheDialogAndBackClosesIt() {
		MemoryGameLayer game = start(Difficulty.EasyMode);
		seconds(21);
		assertSame(game.dialog, game.scene.g());
		// A time-up dialog has no leftCard, unlike the completion dialog.
		assertNull(game.dialog.leftCard);
		float left = game.currentTime;
		seconds(2);
		// The time is frozen while the dialog shows.
		assertEquals(left, game.currentTime, 0f);

		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertFalse(game.scene.L());
		assertFalse(game.isFinishing());
	}

	@Test
	public void levelCompletedShowsThreeStarsAndTheDialogsOkStartsANewGame() {
		MemoryGameLayer game = start(Difficulty.EasyMode);
		DressSwitcher[] old = game.cards;
		matchAll(game);
		assertSame(game.dialog, game.scene.g());
		assertNotNull(game.dialog.rightCard);

		// (400, 380) is the completion dialog's OK button.
		Touch.tap(game, 400, 380);
		assertFalse(game.scene.L());
		assertEquals(0, game.matchedPairs);
		assertTrue(game.cards != old && !game.cards[0].fading);
		seconds(1);
		// After the restart, one second uses exactly one timeStep of the full time.
		assertEquals(game.maxTime - game.timeStep, game.currentTime, 1e-4f);
	}

	@Test
	public void levelCompletedAfterTheRevealGivesOneStar() {
		MemoryGameLayer game = start(Difficulty.HardMode);
		while (!game.revealPhaseDone)
			seconds(1);
		// One more second after the reveal hides the faces before matching.
		seconds(1);
		matchAll(game);
		assertSame(game.dialog, game.scene.g());
		assertNotNull(game.dialog.leftCard);
		// One star means leftCard is set and centerCard is null.
		assertNull(game.dialog.centerCard);
	}

	@Test
	public void flippingAPairInTheLastSecondEndsWithTheTimeUpDialog() {
		MemoryGameLayer game = start(Difficulty.EasyMode);
		// Steps in 10-frame chunks until at most one timeStep is left, then lets 30 more frames
		// pass before flipping a mismatched pair.
		while (game.currentTime > game.timeStep)
			Touch.frames(10);
		Touch.frames(30);
		tapCard(game, pair(game, 0)[0]);
		tapCard(game, pair(game, 1)[0]);
		seconds(2);
		assertSame(game.dialog, game.scene.g());
	}

	@Test
	public void photoButtonSavesTheBoardAndTheGameGoesOn() {
		MemoryGameLayer game = start(Difficulty.EasyMode);
		Touch.tap(game, game.photoButton.n(), game.photoButton.o());
		assertEquals("Saved to media library", ShadowToast.getTextOfLatestToast());
		// The shot is one PNG in the app's external pictures directory.
		String[] shots = game.getExternalFilesDir(Environment.DIRECTORY_PICTURES).list();
		assertEquals(1, shots.length);
		assertTrue(shots[0].endsWith(".png"));
		// The photo does not pause the game: time keeps falling and cards still flip.
		assertFalse(game.paused);
		float left = game.currentTime;
		seconds(1);
		assertTrue(game.currentTime < left);
		tapCard(game, 0);
		assertTrue(game.cards[0].selected);
	}

	@Test
	public void topRightButtonReturnsToTheMenu() {
		MemoryGameLayer game = start(Difficulty.EasyMode);
		Touch.tap(game, game.exitButton.n(), game.exitButton.o());
		assertTrue(game.isFinishing());
	}

	@Test
	public void aDialogWithNoHeaderHoldsItsTitleAndSubtitle() {
		MemoryGameLayer game = start(Difficulty.EasyMode);
		// A fresh dialog with no header: both the title and the subtitle must become direct
		// children of the dialog itself.
		AboutDlg dialog = new AboutDlg(game, game);
		dialog.addTitle(game.font, "Time's up");
		org.andengine.c.a_2 title = dialog.title;
		dialog.addSubtitle(game.font, "Game over");
		assertSame(dialog, title.l());
		assertSame(dialog, dialog.title.l());
	}
}
