/*
 * Shows "EPISODE n COMPLETED!" over the finished episode's background, then returns to the menu.
 * show requests ads, resets the fade, creates the batch and saves progress through game.loadSave.
 * A tap or a Back, Menu or Home key starts the fade-out. When fadeOut(delta) returns true, the
 * game switches to menuScreen, and hide disposes the batch.
 */
package com.bridanex.temple2.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.bridanex.temple2.Temple2;
import com.bridanex.temple2.add.AudioModule;
import com.bridanex.temple2.add.Bfonts;
import com.bridanex.temple2.add.IntToString;
import com.bridanex.temple2.helpers.ZInput;

public class OverScreen extends ExtendScreen implements Screen {
	
	SpriteBatch spriteBatch;
	Temple2 game;
	
	public OverScreen(Temple2 g) {
		game = g;
	}
	
	float x;
	float y;
	boolean touch;
	
	int i;

	@Override
	public void render(float delta) {
		// Caps the frame step at 1/30 s so the fades never jump by more than one such step.
		if(delta > (1f/30f)) delta = 1f/30f;
		
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);   
		
		
		x = ZInput.X();
		y = ZInput.Y();
		touch = Gdx.input.justTouched();
	

		spriteBatch.begin();
		spriteBatch.setColor(1f, 1f, 1f, alpha);
		// Any episode other than 1 uses backgrounde2.
		if(game.gameScreen.episode==1)
		spriteBatch.draw(game.levelScreen.background, 0, 0, 320f, 480f);
		else
		spriteBatch.draw(game.levelScreen.backgrounde2, 0, 0, 320f, 480f);
	    	
	    Bfonts.setScale(0.6f);
	    Bfonts.setColor(1f, 1f, 1f, alpha);
	    Bfonts.render(spriteBatch, "EPISODE " + IntToString.conv(game.gameScreen.episode) + "\n COMPLETED!", 5f, 370f, 310f, "CENTER");
	   
	    spriteBatch.end();
	    
	    super.fadeIn(delta);
	    if (this.fadeOut(delta)) game.setScreen(game.menuScreen);

		if (Gdx.input.isKeyPressed(Keys.BACK) || Gdx.input.isKeyPressed(Keys.MENU) || Gdx.input.isKeyPressed(Keys.HOME) || touch) {
			// The guard plays the click once and sets fadeout once, even while a key stays held
			// over several frames.
			if (!fadeout) {
				AudioModule.playSFX(0);
				fadeout = true;
			}
		}

	}

	@Override
	public void resize(int arg0, int arg1) {
	}

	@Override
	public void show() {
		game.actionResolver.showAds(true);
		
		fadein = true;
		fadeout = false;
		alpha = 0;
		
		spriteBatch = new SpriteBatch();
	    spriteBatch.getProjectionMatrix().setToOrtho2D(0, 0, 320f, 480f);
	
		// The save runs on every show, after the batch is created.
		game.loadSave.save();
	}

	@Override
	public void hide() {
		spriteBatch.dispose();
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
	}

}
