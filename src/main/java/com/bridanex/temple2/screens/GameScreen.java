/*
 * Runs one level of a grid puzzle. A 10×10 board of short tile codes is copied from the level
 * table and drawn each frame, and the player steps from cell to cell, which wears down or clears
 * the cell left behind. render drives each frame: it advances a step in progress, draws the board,
 * the player, the four arrow pads and the text buttons, and starts a new step while a pad is held
 * and checkNextBox allows it. It then checks for a win or a dead end and, once the fade-out ends,
 * switches screens. finit_particle and the emitters field must be set before InitLevel, and show
 * must run before render because it creates the batch that hide disposes.
 */
package com.bridanex.temple2.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Array;
import com.bridanex.temple2.Temple2;
import com.bridanex.temple2.add.AudioModule;
import com.bridanex.temple2.add.Bfonts2;
import com.bridanex.temple2.helpers.Collision;
import com.bridanex.temple2.helpers.XSRandom;
import com.bridanex.temple2.helpers.ZInput;

import java.util.Random;

public class GameScreen extends ExtendScreen implements Screen {

	Random rand = new XSRandom(System.nanoTime());

	Temple2 game;

	public Texture background;
	public Texture background2;

	SpriteBatch spriteBatch;

	/**
	 * Indexed by tile code, and every code drawn is between 1 and 21.
	 */
	public Sprite klocki[] = new Sprite[22];
	/**
	 * Indexed [direction][frame]; directions are 0-3 as in the direction note in render, and the
	 * frame is the integer part of jaAnim, which stays below 5.
	 */
	public Sprite ja[][] = new Sprite[4][5];

	int colIndex;
	int rowIndex;
	/**
	 * startX and startY are the player's grid cell, drawn at pixel startX*32, 130+startY*32.
	 */
	int startX;
	int startY;
	/**
	 * Indexed [col][row][slot]; episode 1 uses slots 0-29, episode 2 slots 30-59.
	 */
	public short levels[][][] = new short[10][10][60];
	/**
	 * Tile codes: 1-9 is how many more steps the cell takes, 10 and above is cleared in one step,
	 * 14 is the start cell and 16-21 are paired teleports.
	 */
	public short level[][] = new short[10][10];

	public Sprite joyBigL[] = new Sprite[2];
	public Sprite joyBigP[] = new Sprite[2];
	public Sprite joyBigG[] = new Sprite[2];
	public Sprite joyBigD[] = new Sprite[2];
	public Sprite clevel1;
	public Sprite clevel2;

	int reverseRowIndex;
	int temp;
	int temp2;

	float x;
	float y;
	boolean isTouching;

	int jaAnimDir;
	/**
	 * 0 means idle; above 0, a step is in progress.
	 */
	float jaAnim;
	/**
	 * jaPX and jaPY are the player's pixel offset from its cell during a step.
	 */
	float jaPX;
	float jaPY;
	/**
	 * Pixels per second for a step, so crossing a 32-pixel cell takes about 0.53 s.
	 */
	int speedP = 60;
	int speedA = 5;
	boolean touch;

	/**
	 * Each cell with code 1-9 adds its value, and each cell with code 10 or above adds 1; the cell
	 * under the player is included.
	 */
	int boxLeft;

	public int nlevel;
	public int nlevel2;
	/**
	 * The action taken when the fade-out ends: 0 goes to the menu, 1 goes on to the next level and
	 * 2 restarts through the level screen.
	 */
	int opcja;
	public int episode;

	public Array<ParticleEmitter> emitters;
	public ParticleEffect effect;

	int ileend;

	/**
	 * undoX, undoY and undoWhat hold a single undo step; -1000 in undoX means there is nothing to
	 * undo.
	 */
	int undoX;
	int undoY;
	short undoWhat;
	
	public GameScreen(Temple2 game) {
		super();
		this.game = game;
	}

	/**
	 * Must run before InitLevel or init_particle, because both use effect.
	 */
	public void finit_particle() {
		effect = new ParticleEffect();
	}

	/**
	 * Plays a sound and restarts the first emitter at pixel (x, y); callers pass the centre of a
	 * cell.
	 */
	void init_particle(int x, int y) {
		AudioModule.playSFX(1);
		effect.getEmitters().clear();
		effect.getEmitters().add(emitters.get(0));
		effect.setPosition(x, y);
		effect.start();
	}

	public void Init() {

		if (episode == 1)
			nlevel = 0;

		if (episode == 2)
			nlevel2 = 0;

	}

	/**
	 * nlevel or nlevel2, and episode, must already be set. The effect is restarted at (-100, -100)
	 * so nothing shows on the board until the first cell is cleared.
	 */
	public void InitLevel() {
		effect.getEmitters().clear();
		effect.getEmitters().add(emitters.get(0));
		effect.setPosition(-100, -100);
		effect.start();

		jaAnim = 0;
		jaAnimDir = 0;
		jaPX = jaPY = 0;
		copyLevel();

		game.setScreen(game.gameScreen);
		// Clears any undo step left over from the previous attempt.
		undoWhat = -1000;
		undoY = undoX = -1000;

	}

	/**
	 * Loads the level for the current episode into level, counts boxLeft and finds the start cell.
	 */
	public void copyLevel() {
		boxLeft = 0;
		for (colIndex = 0; colIndex < 10; ++colIndex) {

			// Source rows are mirrored into level: source row 0 lands in row 9.
			reverseRowIndex = 9;

			for (rowIndex = 0; rowIndex < 10; ++rowIndex) {
				if (episode == 1)
					level[colIndex][reverseRowIndex] = levels[colIndex][rowIndex][nlevel];
				else
					level[colIndex][reverseRowIndex] = levels[colIndex][rowIndex][nlevel2+30];

				// Example: a cell with code 3 adds 3 and a cell with code 14 adds 1, which gives
				// 4.
				if (level[colIndex][reverseRowIndex] >= 10)
					boxLeft++;
				if (level[colIndex][reverseRowIndex] < 10
						&& level[colIndex][reverseRowIndex] > 0)
					boxLeft += level[colIndex][reverseRowIndex];
				reverseRowIndex--;
			}

		}

		// If more than one cell holds 14, the last one in column-major order becomes the start.
		for (colIndex = 0; colIndex < 10; ++colIndex) {
			for (rowIndex = 0; rowIndex < 10; ++rowIndex) {

				if (level[colIndex][rowIndex] == 14) {
					startX = colIndex;
					startY = rowIndex;
				}
			}
		}

	}

	/**
	 * Returns false off the board or on a cell with code 0 or below. Codes 10-13 allow a step in
	 * only one direction (10 right, 11 up, 12 left, 13 down), and code 15 allows a step only when
	 * boxLeft is 2. Every other positive code, including 14 and 16-21, allows a step in any
	 * direction.
	 */
	public boolean checkNextBox(int x, int y, int kierunek) {
		boolean blok = true;

		if (x < 0 || x > 9 || y < 0 || y > 9) 
			return false;

		temp = level[x][y];
		if (temp > 0) {

			// Code 14 stays passable in every direction.
			if (temp >= 10 && temp != 14 && temp <= 15) {
				if (temp == 10 && kierunek == 3)
					blok = true;
				else if (temp == 11 && kierunek == 1)
					blok = true;
				else if (temp == 12 && kierunek == 2)
					blok = true;
				else if (temp == 13 && kierunek == 0)
					blok = true;
				else if (temp == 15 && boxLeft == 2) {
					// When boxLeft is 2, this cell and the player's own cell are the only counts
					// left.
					blok = true;
				}
				else
					blok = false;
			}

		}

		else
			return false;

		return blok;
	}

	/**
	 * Records the cell's old value for undo, then decrements a 1-9 cell or empties a cell of 10
	 * and above; either way boxLeft drops by 1. An empty cell is left alone and the undo record is
	 * kept.
	 */
	public void clearBox(int x, int y) {
		if (level[x][y] < 10 && level[x][y] > 0) {
			undoX = x;
			undoY = y;
			undoWhat = level[x][y];
			level[x][y]--;
			boxLeft--;
			init_particle((x * 32) + 16, 130 + (y * 32) + 16);

		} else if (level[x][y] >= 10) {
			undoX = x;
			undoY = y;
			undoWhat = level[x][y];
			level[x][y] = 0;
			boxLeft--;
			init_particle((x * 32) + 16, 130 + (y * 32) + 16);
		}
	}

	public void checkTeleport(int x, int y) {
		temp = level[x][y];
		// Teleports pair as 16↔19, 17↔20 and 18↔21. The cell the player arrives on is cleared, and
		// the player is moved onto its partner, which stays on the board.
		if (temp > 15 && temp < 22) {
			clearBox(x, y);
			if (temp == 16)
				temp2 = 19;
			else if (temp == 17)
				temp2 = 20;
			else if (temp == 18)
				temp2 = 21;
			else if (temp == 19)
				temp2 = 16;
			else if (temp == 20)
				temp2 = 17;
			else if (temp == 21)
				temp2 = 18;

			for (colIndex = 0; colIndex < 10; ++colIndex) {
				for (rowIndex = 0; rowIndex < 10; ++rowIndex) {

					if (level[colIndex][rowIndex] == temp2) {
						startX = colIndex;
						startY = rowIndex;
					}
				}
			}
		}
	}

	@Override
	public void render(float delta)
	{
		// With delta capped at 1/30 s, a step moves at most 2 px a frame, so the offset passes ±32
		// by no more than that before it is reset.
		if (delta > 1f/30f){delta = 1f/30f; }
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT); 

		x = ZInput.X();
		y = ZInput.Y();

		touch = Gdx.input.justTouched();
		isTouching = Gdx.input.isTouched();


		spriteBatch.begin();
		spriteBatch.setColor(1f, 1f, 1f, alpha);
		if (episode == 1)
			spriteBatch.draw(background, 0, 0, 320,480);
		else
			spriteBatch.draw(background2, 0, 0, 320,480);
		
		
		// When the offset reaches a full cell, the cell being left is cleared, the player moves
		// one cell and a teleport there is applied.
		if (jaAnim > 0) {
			jaAnim += (speedA * delta);
			if (jaAnimDir == 0)
				jaPY -= (speedP * delta);
			else if (jaAnimDir == 1)
				jaPY += (speedP * delta);
			else if (jaAnimDir == 2)
				jaPX -= (speedP * delta);
			else if (jaAnimDir == 3)
				jaPX += (speedP * delta);

			if (jaPX <= -32) {
				jaAnim = 0;
				jaPX = 0;					
				clearBox(startX, startY);
				startX -= 1;
				checkTeleport(startX, startY);
			} else if (jaPX >= 32) {
				jaAnim = 0;
				jaPX = 0;					
				clearBox(startX, startY);
				startX += 1;					
				checkTeleport(startX, startY);
			} else if (jaPY <= -32) {
				jaAnim = 0;
				jaPY = 0;				
				clearBox(startX, startY);
				startY -= 1;					
				checkTeleport(startX, startY);
			} else if (jaPY >= 32) {
				jaAnim = 0;
				jaPY = 0;					
				clearBox(startX, startY);
				startY += 1;					
				checkTeleport(startX, startY);
			}
		}

		// Wrapping to 0.1 instead of 0 keeps the step in progress and shows frame 0 again.
		if (jaAnim >= 5)
			jaAnim = 0.1f;

		for (rowIndex = 0; rowIndex < 10; ++rowIndex) {
			for (colIndex = 0; colIndex < 10; ++colIndex) {

				temp = level[colIndex][rowIndex];
				if (temp > 0) {
					klocki[temp].setPosition(colIndex * 32, 130 + (rowIndex * 32));
					klocki[temp].draw(spriteBatch, alpha);
				}
			}
		}

		// The player is drawn at its cell plus the step offset.
		ja[jaAnimDir][(int) jaAnim].setPosition(startX * 32 + jaPX, 130 + startY * 32 + jaPY);
		ja[jaAnimDir][(int) jaAnim].draw(spriteBatch, alpha);

		/*
		Kierunki:
		0 - dol
		1 - gora
		2 - lewo
		3 - prawo	
		 */
		if (Collision.boxS(joyBigL[0], x, y) && isTouching) {
			joyBigL[0].draw(spriteBatch, alpha);
			// A step starts only when the player is idle and both the target cell and the current
			// cell accept the direction. For any positive delta, adding it lifts jaAnim above 0,
			// so the animation branch takes over on the next frame.
			if (jaAnim == 0 && (checkNextBox(startX - 1, startY, 2) && checkNextBox(startX, startY, 2))) {

				if (jaAnim == 0) {
					jaAnimDir = 2;
					jaAnim += delta;

				}
			}
		} else
			joyBigL[1].draw(spriteBatch, alpha);

		if (Collision.boxS(joyBigP[0], x, y) && isTouching) {
			joyBigP[0].draw(spriteBatch, alpha);
			if (jaAnim == 0 && (checkNextBox(startX + 1, startY, 3) && checkNextBox(startX, startY, 3))) {

				if (jaAnim == 0) {
					jaAnimDir = 3;
					jaAnim += delta;
				}
			}

		} else
			joyBigP[1].draw(spriteBatch, alpha);

		if (Collision.boxS(joyBigD[0], x, y) && isTouching) {
			joyBigD[0].draw(spriteBatch, alpha);
			if (jaAnim == 0 && (checkNextBox(startX, startY - 1, 0) && checkNextBox(startX, startY, 0))) {

				if (jaAnim == 0) {
					jaAnimDir = 0;
					jaAnim += delta;
				}
			}

		} else
			joyBigD[1].draw(spriteBatch, alpha);

		if (Collision.boxS(joyBigG[0], x, y) && isTouching) {
			joyBigG[0].draw(spriteBatch, alpha);
			if (jaAnim == 0 && (checkNextBox(startX, startY + 1, 1) && checkNextBox(startX, startY, 1))) {

				if (jaAnim == 0) {
					jaAnimDir = 1;
					jaAnim += delta;

				}
			}

		} else
			joyBigG[1].draw(spriteBatch, alpha);

		effect.draw(spriteBatch, delta);

		Bfonts2.setScale(0.5f);
		Bfonts2.setColor(1f, 1f, 1f, alpha);
		Bfonts2.render(spriteBatch, "Menu", 5f, 458f, 320, "LEFT");

		if (Bfonts2.overRect(x, y) && touch) {
			AudioModule.playSFX(0);
			fadeout = true;
			opcja = 0;

			game.actionResolver.interstitialAds();
			
		}

		Bfonts2.render(spriteBatch, "Restart", 5f, 458f, 310, "RIGHT");
		if (Bfonts2.overRect(x, y) && touch) {
			AudioModule.playSFX(0);
			opcja = 2;
			fadeout = true;
		}

		Bfonts2.render(spriteBatch, "Undo", 5f, 458f, 310, "CENTER");
		if (Bfonts2.overRect(x, y) && touch) {
			AudioModule.playSFX(0);
			undo();
		}

		spriteBatch.end();

		// Counts the directions whose target cell accepts a step; the player's own cell is not
		// checked here.
		ileend = 0;
		if (checkNextBox(startX, startY + 1, 1))
			ileend++;
		if (checkNextBox(startX, startY - 1, 0))
			ileend++;
		if (checkNextBox(startX + 1, startY, 3))
			ileend++;
		if (checkNextBox(startX - 1, startY, 2))
			ileend++;

		// With no move left and more than the player's cell still counted, the level restarts. The
		// fadeout guard makes this fire only once.
		if (ileend == 0 && fadeout == false && boxLeft > 1)
		{
			opcja = 2;
			fadeout = true;			
			AudioModule.playSFX(3);
		}

		// Only the player's own cell is left, so the level is won.
		if (boxLeft == 1 && fadeout == false) {
			opcja = 1;
			fadeout = true;
			AudioModule.playSFX(2);
		}

		fadeIn(delta);

		// Runs once the fade-out has finished.
		if (fadeOut(delta)) {
			if (opcja == 0) {				
					game.setScreen(game.menuScreen);
			} else if (opcja == 1) {
				// co tells the level screen which message to show: 1 is the win message and 2 is
				// the retry message.
				game.levelScreen.co = 1;
				game.levelScreen.cont = true;
				if (episode == 1)
				{
					nlevel++;
					// Each episode has 30 levels; after the last one the counter returns to 0 and
					// the over screen is shown.
					if (nlevel == 30)
					{
						nlevel = 0;
						game.setScreen(game.overScreen);
					}
					else
						game.setScreen(game.levelScreen);											
				}
				else
				{
					nlevel2++;
					if (nlevel2 == 30)
					{
						nlevel2 = 0;
						game.setScreen(game.overScreen);
					}
					else
						game.setScreen(game.levelScreen);											
				}
			} else if (opcja == 2){
				game.levelScreen.co = 2;
				game.levelScreen.cont = true;
				game.setScreen(game.levelScreen);
			}
		}

		// Held keys call undo every frame, but after the first call undoX is -1000, so later calls
		// do nothing until another cell is cleared.
		if (Gdx.input.isKeyPressed(Keys.BACK) || Gdx.input.isKeyPressed(Keys.DEL))
			undo();
		
		if (Gdx.input.isKeyPressed(Keys.HOME) && !fadeout)
		{
			fadeout=true;
			opcja = 0;
		}	
		
	}

	/**
	 * Puts back the last cleared cell, moves the player onto it and restores its count. A restored
	 * teleport cell is then applied again, as it would be on arrival.
	 */
	void undo() {
		if (undoX > -1000) {
			level[undoX][undoY] = undoWhat;
			jaAnim = 0;
			jaAnimDir = 0;
			jaPX = jaPY = 0;
			startX = undoX;
			startY = undoY;
			boxLeft++;
			checkTeleport(startX, startY);
			undoX = -1000;
		}

	}

	/**
	 * Resets the fade and creates the batch with the same 320×480 space that ZInput maps touches
	 * into.
	 */
	@Override
	public void show() {

		game.actionResolver.showAds(false);
		fadein = true;
		fadeout = false;
		alpha = 0;

		spriteBatch = new SpriteBatch();
		spriteBatch.getProjectionMatrix().setToOrtho2D(0, 0, 320, 480);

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
	public void resize(int width, int height) {

	}

	@Override
	public void dispose() {

	}

}
