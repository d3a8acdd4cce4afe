/*
 * Tests GameScreen's board rules directly: one-way arrows and the goal in checkNextBox, teleport
 * pairs, single-step undo, the stuck-player retry and the wrap after the last level. Each test
 * starts at episode 1, level 0, then swaps in an empty 10x10 board and places tiles by hand.
 */
package com.bridanex.temple2.screens;

import static com.bridanex.temple2.screens.Harness.*;
import static org.junit.Assert.*;

import com.bridanex.temple2.Temple2;
import com.bridanex.temple2.add.Bfonts2;
import org.junit.Before;
import org.junit.Test;

/** The rules GameScreen rests on, on boards set up cell by cell (level is indexed [x][y]). */
public class GameRulesTest {

	Temple2 game;
	GameScreen g;

	@Before
	public void startEpisodeOne() throws InterruptedException {
		game = start(new Ads());
		g = game.gameScreen;
		g.episode = 1;
		g.nlevel = 0;
		g.InitLevel();
		// Replaced after InitLevel, so the loaded level's tiles don't reach these boards.
		g.level = new short[10][10];
	}

	@Test
	public void arrowsPassOneWayAndGoalOnlyWhenAllElseIsCleared() {
		// 10 right (3), 11 up (1), 12 left (2), 13 down (0): each passes only its own direction.
		for (int tile = 10; tile <= 13; tile++) {
			g.level[4][4] = (short) tile;
			int open = tile == 10 ? 3 : tile == 11 ? 1 : tile == 12 ? 2 : 0;
			for (int dir = 0; dir < 4; dir++)
				assertEquals(dir == open, g.checkNextBox(4, 4, dir));
		}
		g.level[4][4] = 15;
		// The goal tile 15 blocks while boxLeft is 3 and opens once it is 2.
		g.boxLeft = 3;
		assertFalse(g.checkNextBox(4, 4, 0));
		g.boxLeft = 2;
		assertTrue(g.checkNextBox(4, 4, 0));
		// An empty cell blocks as well.
		g.level[4][4] = 0;
		assertFalse(g.checkNextBox(4, 4, 0));
		// Cells outside 0..9 return false instead of indexing past the array.
		assertFalse(g.checkNextBox(-1, 4, 2));
		assertFalse(g.checkNextBox(4, 10, 1));
	}

	@Test
	public void teleportIsClearedAndSendsToItsPartner() {
		g.level[2][2] = 17;
		g.level[7][5] = 20;
		// The 19 at (1,1) must not be taken as the partner; the jump lands on the 20 at (7,5).
		g.level[1][1] = 19;
		g.boxLeft = 3;
		g.checkTeleport(2, 2);
		assertEquals(0, g.level[2][2]);
		assertEquals(7, g.startX);
		assertEquals(5, g.startY);
		assertEquals(2, g.boxLeft);
	}

	@Test
	public void undoPutsBackOnlyTheLastClearedTile() {
		g.level[3][3] = 2;
		g.level[3][4] = 14;
		g.level[3][2] = 1;
		g.boxLeft = 3;
		// Two clears, (3,4) and then (3,3); Undo must restore only (3,3) and put the player back
		// on it.
		g.clearBox(3, 4);
		g.clearBox(3, 3);
		Bfonts2.setScale(0.5f);
		// Scale 0.5 sets the label width that tapRightEnd measures before tapping at y 450.
		tapRightEnd(game, Bfonts2.font, "Undo", 450);
		assertEquals(2, g.level[3][3]);
		assertEquals(0, g.level[3][4]);
		assertEquals(3, g.startX);
		assertEquals(3, g.startY);
		assertEquals(2, g.boxLeft);
		// A second undo changes nothing, so only one step is kept.
		g.undo();
		assertEquals(0, g.level[3][4]);
		assertEquals(2, g.boxLeft);
	}

	@Test
	public void stuckPlayerRetriesTheSameLevel() {
		g.level[0][0] = 14;
		// The only other tile sits at (5,5), away from the player at (0,0); 30 frames give the
		// game time to leave the board.
		g.level[5][5] = 1;
		g.startX = g.startY = 0;
		g.boxLeft = 2;
		frames(game, 30);
		assertTrue(game.getScreen() instanceof LevelScreen);
		// co is 2 for a retry, against 1 after a win.
		assertEquals(2, game.levelScreen.co);
		assertEquals(0, g.nlevel);
		tap(game, 160, 240);
		assertLoaded(game, 0);
	}

	@Test
	public void winningTheLastLevelEndsTheEpisodeAndWraps() {
		int live = programs;
		// Slot 29 is the last of episode 1's slots 0..29; with boxLeft 1 and nothing placed, the
		// next frames finish it.
		g.nlevel = 29;
		g.InitLevel();
		g.boxLeft = 1;
		frames(game, 30);
		assertTrue(game.getScreen() instanceof OverScreen);
		assertEquals(0, g.nlevel);
		tap(game, 160, 240);
		assertTrue(game.getScreen() instanceof MenuScreen);
		// The program count matching the one taken at the start shows the trip back to the menu
		// left no shader program alive.
		assertEquals(live, programs);
	}
}
