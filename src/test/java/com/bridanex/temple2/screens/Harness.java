package com.bridanex.temple2.screens;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.bridanex.temple2.Temple2;
import com.bridanex.temple2.desktop.NoAdsResolver;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

/**
 * Runs Temple2 on the headless backend: a GL that draws nothing but reports every shader as
 * compiled, a 320x480 screen, and an input the tests press. Frames are stepped by the test.
 */
class Harness {

	static final Input input = new Input();
	static HeadlessApplication app;
	/** Shader programs the game has created and not yet deleted. */
	static int programs;

	static class Input extends MockInput {
		float x, y;
		boolean touched, justTouched;
		int key = -1;

		@Override public int getX() { return (int) x; }
		@Override public int getY() { return (int) (480 - y); }
		@Override public boolean isTouched() { return touched; }
		@Override public boolean justTouched() { return justTouched; }
		@Override public boolean isKeyPressed(int k) { return k == key; }
	}

	/** Counts what the game asks of the ad stand-in. */
	static class Ads extends NoAdsResolver {
		int calls;
		@Override public void loadinterstitialAds() { calls++; }
		@Override public void interstitialAds() { calls++; }
		@Override public void showAds(boolean show) { calls++; }
	}

	/** Starts a Temple2 as the desktop start would, and steps it until the menu shows. */
	static Temple2 start(Ads ads) throws InterruptedException {
		init();
		Temple2 game = new Temple2(ads);
		game.create();
		// The asset manager decodes on its own thread, so this waits up to ten seconds of frames.
		for (int i = 0; i < 2000 && !(game.getScreen() instanceof MenuScreen); i++) {
			frame(game);
			Thread.sleep(5);
		}
		frame(game);
		return game;
	}

	static void init() {
		if (app == null) {
			app = new HeadlessApplication(new ApplicationAdapter() {});
			Gdx.gl = Gdx.gl20 = (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(),
					new Class<?>[] { GL20.class }, (proxy, method, args) -> {
						if (method.getName().equals("glCreateProgram")) programs++;
						if (method.getName().equals("glDeleteProgram")) programs--;
						if (args != null)
							for (Object a : args)
								if (a instanceof IntBuffer) ((IntBuffer) a).put(0, 1);
						Class<?> r = method.getReturnType();
						return r == int.class ? (Object) 1 : r == boolean.class ? (Object) false : r == String.class ? "" : null;
					});
			Gdx.graphics = new MockGraphics() {
				@Override public int getWidth() { return 320; }
				@Override public int getHeight() { return 480; }
			};
			Gdx.input = input;
		}
	}

	/** Checks that the board holds the level in the given slot, mirrored as copyLevel reads it. */
	static void assertLoaded(Temple2 game, int slot) {
		for (int r = 0; r < 10; r++)
			for (int c = 0; c < 10; c++)
				org.junit.Assert.assertEquals(game.gameScreen.levels[r][c][slot], game.gameScreen.level[r][9 - c]);
	}

	static void frame(Temple2 game) {
		game.getScreen().render(1 / 30f);
	}

	static void frames(Temple2 game, int n) {
		for (int i = 0; i < n; i++)
			frame(game);
	}

	/** Taps the point for one frame, then lets the screen fade for a second. */
	static void tap(Temple2 game, float x, float y) {
		input.x = x;
		input.y = y;
		input.touched = input.justTouched = true;
		frame(game);
		input.touched = input.justTouched = false;
		frames(game, 30);
	}

	/** Taps just inside the right end of text drawn centred in the 5..315 box. */
	static void tapRightEnd(Temple2 game, BitmapFont font, String text, float y) {
		tap(game, 160 + new GlyphLayout(font, text).width / 2 - 1, y);
	}

	static void tap(Temple2 game, Sprite s) {
		tap(game, s.getX() + s.getWidth() / 2, s.getY() + s.getHeight() / 2);
	}

	/** Moves one tile per letter by the on-screen joystick: L, R, U (up) or D (down). */
	static void move(Temple2 game, String moves) {
		GameScreen g = game.gameScreen;
		for (char c : moves.toCharArray()) {
			tap(game, c == 'L' ? g.joyBigL[0] : c == 'R' ? g.joyBigP[0] : c == 'U' ? g.joyBigG[0] : g.joyBigD[0]);
		}
	}

	static void key(Temple2 game, int key) {
		input.key = key;
		frame(game);
		input.key = -1;
		frame(game);
	}
}
