/*
 * Draws the main menu on a 320x480 batch and runs a menu state machine held in submenu: 0 is the
 * main page (PLAY, HELP), 1 offers CONTINUE or NEW GAME, 5 and 6 pick an episode, and 10 to 13 are
 * four help pages. Each frame reads the pointer once, draws the current page and tests hits right
 * after each label or sprite is drawn. Picking an episode stores the choice in opcja and starts
 * the fade-out. When fadeOut(delta) returns true, levelScreen is set up and the game switches to
 * it. show must run before render because it creates the batch, and hide disposes it.
 */
package com.bridanex.temple2.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.bridanex.temple2.Temple2;
import com.bridanex.temple2.add.AudioModule;
import com.bridanex.temple2.add.Bfonts;
import com.bridanex.temple2.add.Bfonts2;
import com.bridanex.temple2.add.IntToString;
import com.bridanex.temple2.helpers.Collision;
import com.bridanex.temple2.helpers.ZInput;

public class MenuScreen extends ExtendScreen implements Screen {
	
	SpriteBatch spriteBatch;
	Temple2 game;
	
	public Texture background;
	
	/**
	 * Selects what happens when the fade-out ends. 0 is a new game that re-initialises gameScreen,
	 * and 1 continues with the existing gameScreen state. It keeps its default 0 until an episode
	 * card is tapped.
	 */
	int opcja;
	
	float x;
	float y;
	boolean touch;
	
	public boolean sfo;
	public Sprite sf1;
	
	public Sprite sf2;

	int submenu;	
	
	public Sprite ms1;
	public boolean mso;
	
	public Sprite ms2;
	
	public Sprite tlo;
	
	/**
	 * Seconds left before a held Back, Menu or Home key may turn another help page.
	 */
	float delay;

	
	public MenuScreen(Temple2 g) {
		game = g;
	}
	
	@Override
	public void render(float delta) {
		// Caps a frame's step at 1/30 s, so a long pause between frames advances the fades and the
		// key delay by at most about 33 ms.
		if(delta > (1f/30f)) delta = 1f/30f;
	    	
	    Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);   
	    
	    
	    x = ZInput.X();
		y = ZInput.Y();
		// justTouched is true only on the frame a touch begins, so one tap causes at most one page
		// change.
		touch = Gdx.input.justTouched();
	    

	    spriteBatch.begin();
	    spriteBatch.setColor(1f, 1f, 1f, alpha);
		spriteBatch.draw(background, 0, 0, 320f, 480f);
	    
		if (submenu == 0) {
			Bfonts.setScale(1f);
			Bfonts.setColor(1f, 1f, 1f, alpha);
			Bfonts.render(spriteBatch, "PLAY", 5f, 300f, 310f, "CENTER");
			// When gameScreen.nlevel is above zero, the tap opens the CONTINUE/NEW GAME page (1).
			// Otherwise it goes straight to the episode pick as a new game (5).
			if (Bfonts.overRect(x,y) && touch) {
				AudioModule.playSFX(0);
				reklamka();
				if (game.gameScreen.nlevel > 0)
				submenu = 1;
				else
				submenu = 5;
			}
			
			Bfonts.setScale(0.7f);
			Bfonts.render(spriteBatch, "HELP", 5f, 210f, 310f, "CENTER");		
			if (Bfonts.overRect(x,y) && touch) {
				AudioModule.playSFX(0);
				submenu = 10;
			}
			Bfonts.setScale(0.4f);
		} else if (submenu == 1) {
			Bfonts.setScale(0.6f);
			Bfonts.setColor(1f, 1f, 1f, alpha);
			Bfonts.render(spriteBatch, "CONTINUE", 5f, 270f, 310f, "CENTER");
			if (Bfonts.overRect(x,y) && touch) {
				AudioModule.playSFX(0);
				submenu = 6;
			}
			
			Bfonts.render(spriteBatch, "NEW GAME", 5f, 180f, 310f, "CENTER");		
			if (Bfonts.overRect(x,y) && touch){
				AudioModule.playSFX(0);
				// Zeroing both counters makes both episode labels read "Now level 1" on the next
				// page.
				game.gameScreen.nlevel2 = 0; 
				game.gameScreen.nlevel = 0;
				submenu = 5;}
		} else if (submenu == 5 || submenu == 6) {
			Bfonts.setScale(0.45f);
			Bfonts.setColor(1f, 1f, 1f, alpha);
			Bfonts2.setScale(0.55f);
			Bfonts2.setColor(1f, 1f, 1f, alpha);
			game.gameScreen.clevel1.setColor(1f, 1f, 1f, alpha);
			game.gameScreen.clevel2.setColor(1f, 1f, 1f, alpha);
			
			Bfonts.render(spriteBatch, "PLEASE SELECT", 5f, 310f, 310f, "CENTER");
			
			game.gameScreen.clevel1.draw(spriteBatch);
			game.gameScreen.clevel2.draw(spriteBatch);
			
			// The shown level is the counter plus one, so nlevel 0 displays "Now level 1". The
			// upper label reads nlevel and the lower one nlevel2.
			Bfonts2.render(spriteBatch, "Now level " +IntToString.conv(game.gameScreen.nlevel+1), 5f, 195f, 310f, "CENTER");
			Bfonts2.render(spriteBatch, "Now level " +IntToString.conv(game.gameScreen.nlevel2+1), 5f, 95f, 310f, "CENTER");
			
			if (Collision.boxS(game.gameScreen.clevel1, x, y) && touch) {
				AudioModule.playSFX(0);
				// The screen does not change here; it changes later in this frame's fadeOut check,
				// once the fade has finished.
				game.gameScreen.episode = 1;
				this.fadeout = true;
				if(submenu==5)
				opcja=0;
				else
				opcja=1;
			}
			
			if (Collision.boxS(game.gameScreen.clevel2, x, y) && touch) {
				AudioModule.playSFX(0);
				game.gameScreen.episode = 2;
				this.fadeout = true;
				if(submenu==5)
				opcja=0;
				else
				opcja=1;				
			}
		} else if (submenu == 10) {
			// Pages 11 to 13 draw tlo without setting Y, so they reuse the 55 set on this first
			// page.
			tlo.setY(55);
			tlo.draw(spriteBatch);
			
			Bfonts2.setScale(0.55f);
			Bfonts2.setColor(1f, 1f, 1f, alpha);
			Bfonts2.render(spriteBatch, "Your task is to clear all\nthe cells. You begin each\nlevel on the cell \"start\" and\nfinish on the cell \"goal\". You\ncan enter the field \"goal\"\nonly after destroying all cells\non the board.\n", 0f, 290f, 320f, "CENTER");
			
			// A tap anywhere turns the page, and page 13 leads back to the main page.
			if (touch) {
				AudioModule.playSFX(0);
				submenu = 11;
			}
		} else if (submenu == 11) {
			tlo.draw(spriteBatch);
			
			Bfonts2.setScale(0.55f);
			Bfonts2.setColor(1f, 1f, 1f, alpha);
			Bfonts2.render(spriteBatch, "The number you can see on\nsome cells shows how many\ntimes you must visit it to\ndestroy the cell. (eg. leaving\nthe cell with the number \"4\"\nmakes it turn into \"3\").", 0f, 290f, 320f, "CENTER");
			
			if (touch) {
				AudioModule.playSFX(0);
				submenu = 12;
			}
		} else if (submenu == 12) {
			tlo.draw(spriteBatch);
			
			Bfonts2.setScale(0.55f);
			Bfonts2.setColor(1f, 1f, 1f, alpha);
			Bfonts2.render(spriteBatch, "On some cells you can see\nthe arrows. When you are in\nthe \"arrow cell\" you can\nmove only in the direction\nthe arrow shows. When you\nleave that cell it will be\ndestroyed.", 0f, 290f, 320f, "CENTER");
			
			if (touch) {
				AudioModule.playSFX(0);
				submenu = 13;
			}
		} else if (submenu == 13) {
			tlo.draw(spriteBatch);
			
			Bfonts2.setScale(0.55f);
			Bfonts2.setColor(1f, 1f, 1f, alpha);
			Bfonts2.render(spriteBatch, "The last type of cells are\nteleports, which are in\npairs - one of it will\nimmediately send you to the\nsecond teleport cell\n(they work only once).\n\nTap to back to menu!", 0f, 290f, 320f, "CENTER");
			
			if (touch) {
				AudioModule.playSFX(0);
				submenu = 0;
			}
		}
		
		// sf1 and sf2 share the spot (290, 436), and sfo chooses which one is drawn. Because only
		// one branch runs, a tap flips sfo once and the new sprite cannot flip it back in the same
		// frame.
		if (sfo) 
		{ 
			sf1.setPosition(290f,436f);
			sf1.draw(spriteBatch);
			if (touch && Collision.boxS(sf1, x,y)) 
			{
			    sfo = false;
			}
		
		} else 
		{
			sf2.setPosition(290f,436f);
			sf2.draw(spriteBatch);
			if (touch && Collision.boxS(sf2, x,y)) 
			{
		    	sfo = true;
			}
		}
		
		spriteBatch.end();
		
		fadeIn(delta);
		if (this.fadeOut(delta)) {
			// Continue (opcja 1) skips gameScreen.Init(), so the level state already held by
			// gameScreen is kept.
			if (opcja == 0) { game.levelScreen.cont = false; game.levelScreen.co = 0; game.gameScreen.Init(); game.setScreen(game.levelScreen); }
			if (opcja == 1) { game.levelScreen.cont = true; game.levelScreen.co = 0; game.setScreen(game.levelScreen); }
		}

		

		// Counting down to exactly 0, with negative values clamped, lets the key check below
		// compare delay with 0.
		if (delay > 0) {
			delay -= delta;
			if (delay < 0) {
				delay = 0;
			}
		}

		// in the help pages a key press turns the page, elsewhere it exits
		if (Gdx.input.isKeyPressed(Keys.BACK) || Gdx.input.isKeyPressed(Keys.MENU) || Gdx.input.isKeyPressed(Keys.HOME)) {
			// A held key turns one page per second. Releasing it resets delay to 0, so a fresh
			// press acts at once. On pages below 10 the app exits.
			if (delay == 0) {
				if (submenu >= 10) {
					delay = 1;
					if (submenu == 13) {
						submenu = 0;
					} else {
						submenu++;
					}
				} else {
					Gdx.app.exit();
				}
			}
		} else {
			delay = 0;
		}
	}
	
	/**
	 * Calls game.actionResolver.showAds(true). It runs each time the menu is shown and on every
	 * PLAY tap.
	 */
	public void reklamka() {
		game.actionResolver.showAds(true);
	}

	@Override
	public void resize(int arg0, int arg1) {
	}

	@Override
	public void show() {
		// Each show returns to the main page, clears the key delay and restarts the fade from
		// alpha 0.
		submenu = 0;

		delay = 0;
		
		reklamka();
		
		fadein = true;
		fadeout = false;
		alpha = 0;
		
		// A new batch is created on every show and disposed in hide, so each show/hide pair owns
		// exactly one batch.
		spriteBatch = new SpriteBatch();
	    spriteBatch.getProjectionMatrix().setToOrtho2D(0, 0, 320f, 480f);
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
