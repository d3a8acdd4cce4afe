/*
 * Builds the shared services and the four reusable screens once in create, loads saved progress,
 * then hands control to a splash screen. Every screen gets this game object and reaches the shared
 * state through its public fields. The ad resolver arrives through the constructor from the
 * platform launcher, so it is already set when create runs.
 */
package com.bridanex.temple2;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.assets.AssetManager;
import com.bridanex.temple2.add.AudioModule;
import com.bridanex.temple2.add.ImageCache;
import com.bridanex.temple2.add.LoadSave;
import com.bridanex.temple2.screens.GameScreen;
import com.bridanex.temple2.screens.LevelScreen;
import com.bridanex.temple2.screens.MenuScreen;
import com.bridanex.temple2.screens.OverScreen;
import com.bridanex.temple2.screens.SplashScreen;

/**
 * Holds what the screens share and starts with the splash screen, which loads the rest.
 */
public class Temple2 extends Game {

	public AssetManager assetManager;
	public ImageCache imageCache;
	public LoadSave loadSave;

	public MenuScreen menuScreen;
	public GameScreen gameScreen;
	public LevelScreen levelScreen;
	public OverScreen overScreen;

	/**
	 * Supplied at construction; the desktop start passes a NoAdsResolver.
	 */
	public ActionResolver actionResolver;
	public boolean reklama;

	public Temple2(ActionResolver actionResolver) {
		this.actionResolver = actionResolver;
	}

	@Override
	public void create() {
		// Audio is set up first, before the asset manager and any screen exist.
		AudioModule.init(this);
		assetManager = new AssetManager();
		imageCache = new ImageCache(this);
		loadSave = new LoadSave(this);

		menuScreen = new MenuScreen(this);
		gameScreen = new GameScreen(this);
		levelScreen = new LevelScreen(this);
		overScreen = new OverScreen(this);
		// ImageCache.splashLoaded loads the particle file into this effect.
		gameScreen.finit_particle();

		// Runs only after all four screens are built; the tests see a saved level reappear in
		// gameScreen.nlevel after a restart.
		loadSave.load();
		// The splash is made fresh here and not kept in a field like the other screens.
		setScreen(new SplashScreen(this));
	}
}
