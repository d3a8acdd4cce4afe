/*
 * Shows a between-levels message, picked by co (0 next level, 1 win, 2 retry), over the background
 * for the current episode. Any tap or a Back, Menu or Home key starts the fade-out, and when it
 * ends the level is reloaded through GameScreen.InitLevel. GameScreen sets co and cont before
 * switching here.
 */
package com.bridanex.temple2.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.bridanex.temple2.Temple2;
import com.bridanex.temple2.add.AudioModule;
import com.bridanex.temple2.add.Bfonts;
import com.bridanex.temple2.helpers.ZInput;

public class LevelScreen extends ExtendScreen implements Screen
{
	
	Temple2 game;
	
	
	public Texture background;
	
	public Texture background2;
	public Texture backgrounde2;
	public Texture background2e2;
	
	SpriteBatch spriteBatch;

	boolean touch;	
	float x;
	float y;
	int rowIndex;
	public boolean cont;
	public int co;
	int tlevel;
		
	public LevelScreen(Temple2 game)
	{
		this.game = game;
	}

	@Override
	public void render(float delta)
	{
		// GameScreen has already advanced its counter after a win, so tlevel+1 is the 1-based
		// number of the level about to be played. Example: winning the level at index 3 (shown as
		// 4) gives a counter of 4, and 5 is shown here.
		if (game.gameScreen.episode == 1)		
			tlevel = game.gameScreen.nlevel;		
		else
			tlevel = game.gameScreen.nlevel2;


		if (delta > 1f/30f){delta = 1f/30f; }
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		x = ZInput.X();
		y = ZInput.Y();
		
		touch = Gdx.input.justTouched();
		
		spriteBatch.begin();        
        spriteBatch.setColor(1f, 1f, 1f, alpha);
        if (co == 0)
        {
    		if (game.gameScreen.episode == 1)		
    			spriteBatch.draw(background, 0,0,320,480);
    		else
    		{
        		spriteBatch.draw(backgrounde2, 0,0,320,480);
        		
    		}
    		
    		Bfonts.setScale(0.65f);
    		Bfonts.setColor(1f, 1f, 1f, alpha);
    		Bfonts.render(spriteBatch, "NEXT LEVEL\n" + (tlevel+1), 5f, 370, 310, "CENTER");
        }
        else        
        if (co == 1)
        {
    		if (game.gameScreen.episode == 1)		
    			spriteBatch.draw(background, 0,0,320,480);
    		else
    			spriteBatch.draw(backgrounde2, 0,0,320,480);

        	Bfonts.setColor(1f, 1f, 1f, alpha);
        	Bfonts.setScale(0.5f);
        	Bfonts.render(spriteBatch, "GOOD WORK", 5f, 410, 310, "CENTER");
				
    		Bfonts.setScale(0.65f);
    		Bfonts.render(spriteBatch, "NEXT LEVEL\n" + (tlevel+1), 5f, 310, 310, "CENTER");
        }
        else
        if (co == 2)
        {
    		if (game.gameScreen.episode == 1)		
    			spriteBatch.draw(background2, 0,0,320,480);
    		else
    			spriteBatch.draw(background2e2, 0,0,320,480);

    		
    		Bfonts.setColor(1f, 1f, 1f, alpha);    		
    		Bfonts.setScale(0.4f);
    		Bfonts.render(spriteBatch, "MAYBE NEXT TIME\nTRY AGAIN", 5f, 410, 310, "CENTER");

    		Bfonts.setScale(0.65f);    	
    		Bfonts.render(spriteBatch, "LEVEL\n" + (tlevel+1), 5f, 310, 310, "CENTER");
        	
        }
        
		spriteBatch.end();

		fadeIn(delta);
		// InitLevel also switches back to the game screen.
		if (fadeOut(delta)){
			if (cont == false)
				game.gameScreen.InitLevel();
			else
				game.gameScreen.InitLevel();
		}

		// The fadeout guard makes the sound play only once even while a key stays held.
		if ((Gdx.input.isKeyPressed(Keys.BACK) || Gdx.input.isKeyPressed(Keys.MENU)
				|| Gdx.input.isKeyPressed(Keys.HOME) || touch) && fadeout == false)
		{
		
			AudioModule.playSFX(0);
			
			fadeout = true;
		}
	}

	/**
	 * Resets the fade, creates this screen's batch, which hide disposes, and saves progress each
	 * time the screen appears.
	 */
	@Override
	public void show() {

		game.actionResolver.showAds(true);
		
		fadein = true;
		fadeout = false;
		alpha = 0;
		
		spriteBatch = new SpriteBatch();
		spriteBatch.getProjectionMatrix().setToOrtho2D(0, 0, 320,480);
		
		game.loadSave.save();
		
	}

	@Override
	public void hide() {
		spriteBatch.dispose();
		game.actionResolver.interstitialAds();
		
	}

	@Override
	public void pause() {	
	}

	@Override
	public void resume(){
	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void dispose() {
		
	}


}
