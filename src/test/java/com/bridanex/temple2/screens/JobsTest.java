/*
 * Runs whole jobs end to end through the harness: splash loading, the help pages, the sound
 * toggle, choosing an episode, playing a first level, saving and resuming progress, and ad calls.
 * Each test wipes the temple2progress preferences before starting the game, so no level saved by
 * an earlier test carries over. The play helper walks the menu, the episode choice, the level
 * screen and the joystick moves in that order.
 */
package com.bridanex.temple2.screens;

import static com.bridanex.temple2.screens.Harness.*;
import static org.junit.Assert.*;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.backends.headless.mock.audio.MockSound;
import com.bridanex.temple2.Temple2;
import com.bridanex.temple2.add.AudioModule;
import com.bridanex.temple2.add.Bfonts;
import org.junit.Before;
import org.junit.Test;

/** One test a job, through Temple2 as the desktop start builds it. */
public class JobsTest {

	/**
	 * The same counter is passed to both starts in the progress test.
	 */
	Ads ads = new Ads();
	Temple2 game;

	@Before
	public void freshStart() throws InterruptedException {
		init();
		// Cleared and flushed before start, because create loads progress while the game is built.
		Gdx.app.getPreferences("temple2progress").clear();
		Gdx.app.getPreferences("temple2progress").flush();
		game = start(ads);
	}

	@Test
	public void splashLoadsAssetsAndShowsMenu() {
		assertTrue(game.getScreen() instanceof MenuScreen);
		// 60 level slots: episode 1 uses 0..29 and episode 2 begins at 30.
		assertEquals(60, game.gameScreen.levels[0][0].length);
		assertNotNull(game.gameScreen.klocki[21]);
		assertNotNull(game.menuScreen.background);
	}

	@Test
	public void helpPagesTurnByTapAndByKey() {
		// A tap at y 205 opens help at submenu 10; a tap or BACK turns to the next page, and MENU
		// returns to 0.
		tap(game, 160, 205);
		assertEquals(10, game.menuScreen.submenu);
		tap(game, 160, 240);
		assertEquals(11, game.menuScreen.submenu);
		key(game, Keys.BACK);
		assertEquals(12, game.menuScreen.submenu);
		tap(game, 160, 240);
		key(game, Keys.MENU);
		assertEquals(0, game.menuScreen.submenu);
	}

	@Test
	public void soundTogglePlaysEffectsOnlyWhileOn() {
		int[] plays = new int[1];
		// Swaps in a click sound whose play only counts.
		AudioModule.click = new MockSound() {
			@Override public long play() { return plays[0]++; }
		};
		// Sound starts off after the wiped preferences; sf2 turns it on.
		assertFalse(game.menuScreen.sfo);
		tap(game, game.menuScreen.sf2);
		assertTrue(game.menuScreen.sfo);
		tap(game, 160, 205);
		// With sound on, opening help and turning a page each play one click.
		assertEquals(1, plays[0]);
		tap(game, 160, 240);
		assertEquals(2, plays[0]);
		// Three BACKs leave the help pages so sf1 can be tapped on the menu.
		key(game, Keys.BACK);
		key(game, Keys.BACK);
		key(game, Keys.BACK);
		tap(game, game.menuScreen.sf1);
		assertFalse(game.menuScreen.sfo);
		tap(game, 160, 205);
		// The count stays at 2 once sound is off.
		assertEquals(2, plays[0]);
	}

	@Test
	public void episodePickShowsNextLevelThenGame() {
		Bfonts.setScale(1f);
		tapRightEnd(game, Bfonts.font, "PLAY", 295);
		// With no saved progress PLAY leads straight to the episode choice, submenu 5.
		assertEquals(5, game.menuScreen.submenu);
		tap(game, game.gameScreen.clevel2);
		assertTrue(game.getScreen() instanceof LevelScreen);
		assertEquals(2, game.gameScreen.episode);
		tap(game, 160, 240);
		assertTrue(game.getScreen() instanceof GameScreen);
		assertLoaded(game, 30);
	}

	@Test
	public void firstLevelOfEachEpisodePlaysToGoodWork() {
		int live = programs;
		// LUUR solves episode 1's first level and DLLL episode 2's, each with a full trip through
		// the menu.
		play(1, "LUUR");
		play(2, "DLLL");
		assertEquals(1, game.levelScreen.co);
		assertEquals(1, game.gameScreen.nlevel);
		// Each episode's counter has moved from 0 to 1.
		assertEquals(1, game.gameScreen.nlevel2);
		// Each screen shown again releases the sprite batch of its last showing.
		assertEquals(live, programs);
	}

	@Test
	public void progressIsSavedAndContinueGoesOnFromIt() throws InterruptedException {
		play(1, "LUUR");
		// The preferences are written as an XML file under .prefs, and the saved nlevel there is
		// 1.
		assertTrue(Gdx.files.external(".prefs/temple2progress").readString().contains("\"nlevel\">1<"));
		// A second start without the wipe restores nlevel from that file.
		game = start(ads);
		assertEquals(1, game.gameScreen.nlevel);
		tap(game, 160, 295);
		tap(game, 160, 265);
		// With progress saved, 295 then 265 reaches submenu 6, where clevel1 opens level 1 instead
		// of 0.
		assertEquals(6, game.menuScreen.submenu);
		tap(game, game.gameScreen.clevel1);
		tap(game, 160, 240);
		assertTrue(game.getScreen() instanceof GameScreen);
		assertEquals(1, game.gameScreen.nlevel);
		assertLoaded(game, 1);
	}

	@Test
	public void adCallsReachTheStandInAndTheGameGoesOn() {
		int before = ads.calls;
		play(1, "LUUR");
		assertTrue(ads.calls > before);
		assertTrue(game.getScreen() instanceof LevelScreen);
	}

	/** Back to the menu by the next level's Menu button, then pick the episode and play its level. */
	void play(int episode, String moves) {
		// After an earlier play the game rests on LevelScreen: the tap at 160,240 opens the next
		// level and 20,452 is its Menu button.
		if (game.getScreen() instanceof LevelScreen) {
			// A tap counts only once the screen has faded in.
			frames(game, 30);
			tap(game, 160, 240);
			tap(game, 20, 452);
		}
		tap(game, 160, 295);
		// Submenu 1 appears only once progress exists; 265 then leads on to the episode choice.
		if (game.menuScreen.submenu == 1)
			tap(game, 160, 265);
		tap(game, episode == 1 ? game.gameScreen.clevel1 : game.gameScreen.clevel2);
		tap(game, 160, 240);
		move(game, moves);
		assertTrue(game.getScreen() instanceof LevelScreen);
		// co 1 means the moves won the level.
		assertEquals(1, game.levelScreen.co);
	}
}
