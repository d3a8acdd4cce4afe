/*
 * Shows developed_by.jpg while game.assetManager loads its queued assets. show creates the batch
 * and texture and calls imageCache.splashLoad(). Each render draws the image, steps the fades,
 * calls assetManager.update() and sets fadeout once nothing is queued. When fadeOut(delta) returns
 * true, it calls imageCache.splashLoaded(). hide disposes the batch and texture and stores
 * actionResolver.reklama() in game.reklama.
 */
package com.bridanex.temple2.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.bridanex.temple2.Temple2;

public class SplashScreen extends ExtendScreen implements Screen {
	
	Temple2 game;

	SpriteBatch spriteBatch;
	Texture texture;
	
	public SplashScreen(Temple2 g) {
		game = g;
		
		// Catching Back and Menu stops the platform from handling them, so screens can poll these
		// keys themselves, as MenuScreen and OverScreen do.
		Gdx.input.setCatchBackKey(true);
        Gdx.input.setCatchMenuKey(true);
	}

	@Override
	public void render(float delta) {
	    Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
	    
	    spriteBatch.begin();
	    spriteBatch.setColor(1f, 1f, 1f, alpha);
	    // The image is stretched to the full 320x480 view whatever its size, and the linear filter
	    // set in show smooths that scaling.
	    spriteBatch.draw(texture, 0, 0, 320f, 480f);
	    spriteBatch.end();
	    
	    fadeIn(delta);
	    if (fadeOut(delta)) { 
	    	game.imageCache.splashLoaded();
	    	}
	    
	    // Each call to update advances loading, so assets load only while this screen keeps
	    // rendering.
	    game.assetManager.update();

        // fade out once all queued assets are loaded
        if (game.assetManager.getQueuedAssets() == 0) {
        	fadeout=true;
        }
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void show() {
		spriteBatch = new SpriteBatch();
	    spriteBatch.getProjectionMatrix().setToOrtho2D(0, 0, 320f, 480f);
	    
	    texture = new Texture(Gdx.files.internal("developed_by.jpg"));
	    texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
	    
	    game.imageCache.splashLoad();
	}

	@Override
	public void hide() {
		spriteBatch.dispose();
		texture.dispose();
		dispose();
		
		game.reklama = game.actionResolver.reklama();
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
