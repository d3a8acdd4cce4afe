/*
 * Loads every asset through the game's AssetManager in two phases. splashLoad only queues
 * textures, fonts, sounds and atlases. splashLoaded runs once they have finished loading and hands
 * them out to the screens, Bfonts, Bfonts2 and AudioModule. splashLoaded also fills
 * gameScreen.levels from two level files, loads the particle effect, and builds sprites with fixed
 * sizes and positions on a 320-wide layout. Last, it requests interstitial ads and switches to the
 * menu screen. The index fields are loop counters shared by the loops in splashLoaded.
 */
package com.bridanex.temple2.add;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;
import com.bridanex.temple2.Temple2;

public class ImageCache {
	
	Temple2 game;
	/**
	 * Atlases kept after splashLoaded; every sprite created below comes from one of them.
	 */
	TextureAtlas atlas1,atlas2 ;
	int index,index2,index3;
	
	/**
	 * These arrays are replaced by whatever readBytes returns. Each file must hold at least 3000
	 * bytes, because the highest index read is 9 + 90 + 2900 = 2999.
	 */
	byte[] rundy=new byte[3000],rundy2=new byte[3000];
	
	public ImageCache(Temple2 game)
	{
		this.game=game;
	}
	
	/**
	 * Only queues the assets; AssetManager loads them as it is updated. AssetManager.get in
	 * splashLoaded throws for any asset that has not finished loading, so splashLoaded must wait
	 * until loading is complete.
	 */
	public void splashLoad()
	{
		game.assetManager.load("main.jpg", Texture.class);
		game.assetManager.load("game_back.jpg", Texture.class);
		game.assetManager.load("game_back2.jpg", Texture.class);
			
		game.assetManager.load("font.fnt", BitmapFont.class);	
		game.assetManager.load("font2.fnt", BitmapFont.class);
		
		game.assetManager.load("click.wav", Sound.class);
		game.assetManager.load("crash.wav", Sound.class);
		game.assetManager.load("klask.wav", Sound.class);
		game.assetManager.load("wrong.wav", Sound.class);
		
		game.assetManager.load("atlas1", TextureAtlas.class);
		game.assetManager.load("atlas2", TextureAtlas.class);
		
		game.assetManager.load("level.jpg", Texture.class);
		game.assetManager.load("levelw.jpg", Texture.class);
		
		game.assetManager.load("level2.jpg", Texture.class);
		game.assetManager.load("levelw2.jpg", Texture.class);
	
	}
	
	/**
	 * Precondition: every asset queued in splashLoad has finished loading.
	 */
	public void splashLoaded()
	{
		FileHandle dirHandle; 
		dirHandle = Gdx.files.internal("level.txt");
		rundy=dirHandle.readBytes();
		dirHandle = Gdx.files.internal("level2.txt");
		rundy2=dirHandle.readBytes();

        // Each 100-byte block holds one 10 by 10 grid, with the first index varying fastest. For
        // index=3, index2=2 and index3=1, byte 3 + 20 + 100 = 123 is read. level.txt fills layers
        // 0 to 29, and level2.txt fills layers 30 to 59.
        for(index=0;index<10;index++){
             for(index2=0;index2<10;index2++){
                  for(index3=0;index3<30;index3++){
                	  game.gameScreen.levels[index][index2][index3]=rundy[(index+index2*10) + (index3*100)];
                	  game.gameScreen.levels[index][index2][index3+30]=rundy2[(index+index2*10) + (index3*100)];
                }
           }
      }
		
		// The effect's images are read from the data directory. The emitters are then copied into
		// a new Array for gameScreen.
		game.gameScreen.effect.load(Gdx.files.internal("particle"), Gdx.files.internal("data"));
		game.gameScreen.emitters=new Array<ParticleEmitter>(game.gameScreen.effect.getEmitters());
		
		// Linear filtering smooths the backgrounds when they are scaled to the screen.
		game.menuScreen.background=game.assetManager.get("main.jpg", Texture.class);
		game.menuScreen.background.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		game.gameScreen.background=game.assetManager.get("game_back.jpg", Texture.class);
		game.gameScreen.background.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		game.gameScreen.background2=game.assetManager.get("game_back2.jpg", Texture.class);
		game.gameScreen.background2.setFilter(TextureFilter.Linear, TextureFilter.Linear);
			
		game.levelScreen.background=game.assetManager.get("level.jpg", Texture.class);
		game.levelScreen.background.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		game.levelScreen.background2=game.assetManager.get("levelw.jpg", Texture.class);
		game.levelScreen.background2.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		game.levelScreen.backgrounde2=game.assetManager.get("level2.jpg", Texture.class);
		game.levelScreen.backgrounde2.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		game.levelScreen.background2e2=game.assetManager.get("levelw2.jpg", Texture.class);
		game.levelScreen.background2e2.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		Bfonts.font=game.assetManager.get("font.fnt", BitmapFont.class);
		// The font texture also gets linear filtering, so scaled text through setScale stays
		// smooth.
		Bfonts.font.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		Bfonts2.font=game.assetManager.get("font2.fnt", BitmapFont.class);
		Bfonts2.font.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		AudioModule.click=game.assetManager.get("click.wav", Sound.class);
		AudioModule.crash=game.assetManager.get("crash.wav", Sound.class);
		AudioModule.klask=game.assetManager.get("klask.wav", Sound.class);
		AudioModule.wrong=game.assetManager.get("wrong.wav", Sound.class);
		
		atlas1=game.assetManager.get("atlas1",TextureAtlas.class);
		// Slots 1 to 9 come from regions k1 to k9; slot 0 is never filled here.
		for(index=1;index<10;index++)
			{
			game.gameScreen.klocki[index] = atlas1.createSprite("k"+index);
			}
		
		game.gameScreen.klocki[10] = atlas1.createSprite("kkr");
		game.gameScreen.klocki[11] = atlas1.createSprite("kkg");
		game.gameScreen.klocki[12] = atlas1.createSprite("kkl");
		game.gameScreen.klocki[13] = atlas1.createSprite("kkd");
		game.gameScreen.klocki[14] = atlas1.createSprite("kstart");
		game.gameScreen.klocki[15] = atlas1.createSprite("kend");
		game.gameScreen.klocki[16] = atlas1.createSprite("kt1");
		game.gameScreen.klocki[17] = atlas1.createSprite("kt2");
		game.gameScreen.klocki[18] = atlas1.createSprite("kt3");
		game.gameScreen.klocki[19] = atlas1.createSprite("kt1a");
		game.gameScreen.klocki[20] = atlas1.createSprite("kt2a");
		game.gameScreen.klocki[21] = atlas1.createSprite("kt3a");
		game.menuScreen.tlo = atlas1.createSprite("tlo");
		game.menuScreen.tlo.setSize(320f, 260f);
		
		// Sizes every slot from 1 to 21 at 31 by 31. TextureAtlas.createSprite returns null for a
		// missing region, so a missing name above fails here.
		for(index=1;index<22;index++)
		{
			game.gameScreen.klocki[index].setSize(31f, 31f);
		}
		
		// Rows 0 to 3 of ja take frames 1 to 5 from the prefixes sd, sg, sl and sp in that order,
		// each 32 by 32.
		for(index=0;index<5;index++)
		{
			game.gameScreen.ja[0][index] = atlas1.createSprite("sd"+(index+1));
			game.gameScreen.ja[0][index].setSize(32f, 32f);
		}
		
		for(index=0;index<5;index++)
		{
			game.gameScreen.ja[1][index] = atlas1.createSprite("sg"+(index+1));
			game.gameScreen.ja[1][index].setSize(32f, 32f);
		}
		
		for(index=0;index<5;index++)
		{
			game.gameScreen.ja[2][index] = atlas1.createSprite("sl"+(index+1));
			game.gameScreen.ja[2][index].setSize(32f, 32f);
		}

		for(index=0;index<5;index++)
		{
			game.gameScreen.ja[3][index] = atlas1.createSprite("sp"+(index+1));
			game.gameScreen.ja[3][index].setSize(32f, 32f);
		}
		
		atlas2=game.assetManager.get("atlas2",TextureAtlas.class);
		// In each pair, slot 0 comes from a w region and slot 1 from the matching x region.
		game.gameScreen.joyBigL[0]= atlas2.createSprite("w01");
		game.gameScreen.joyBigL[1]= atlas2.createSprite("x01");
		game.gameScreen.joyBigG[0]= atlas2.createSprite("w02");
		game.gameScreen.joyBigG[1]= atlas2.createSprite("x02");
		game.gameScreen.joyBigP[0]= atlas2.createSprite("w03");
		game.gameScreen.joyBigP[1]= atlas2.createSprite("x03");
		game.gameScreen.joyBigD[0]= atlas2.createSprite("w04");
		game.gameScreen.joyBigD[1]= atlas2.createSprite("x04");
		
		// Every width is divided by 1.8. The heights of L and P are divided by 1.5, and those of G
		// and D by 1.8.
		game.gameScreen.joyBigL[0].setSize(game.gameScreen.joyBigL[0].getWidth()/1.8f, game.gameScreen.joyBigL[0].getHeight()/1.5f);
		game.gameScreen.joyBigL[1].setSize(game.gameScreen.joyBigL[1].getWidth()/1.8f, game.gameScreen.joyBigL[1].getHeight()/1.5f);
		game.gameScreen.joyBigG[0].setSize(game.gameScreen.joyBigG[0].getWidth()/1.8f, game.gameScreen.joyBigG[0].getHeight()/1.8f);
		game.gameScreen.joyBigG[1].setSize(game.gameScreen.joyBigG[1].getWidth()/1.8f, game.gameScreen.joyBigG[1].getHeight()/1.8f);
		game.gameScreen.joyBigP[0].setSize(game.gameScreen.joyBigP[0].getWidth()/1.8f, game.gameScreen.joyBigP[0].getHeight()/1.5f);
		game.gameScreen.joyBigP[1].setSize(game.gameScreen.joyBigP[1].getWidth()/1.8f, game.gameScreen.joyBigP[1].getHeight()/1.5f);
		game.gameScreen.joyBigD[0].setSize(game.gameScreen.joyBigD[0].getWidth()/1.8f, game.gameScreen.joyBigD[0].getHeight()/1.8f);
		game.gameScreen.joyBigD[1].setSize(game.gameScreen.joyBigD[1].getWidth()/1.8f, game.gameScreen.joyBigD[1].getHeight()/1.8f);
	
		// Puts P against the right edge of the 320-wide layout, at the bottom.
		game.gameScreen.joyBigP[0].setPosition(320f-game.gameScreen.joyBigP[0].getWidth(), 0f);
		game.gameScreen.joyBigP[1].setPosition(320f-game.gameScreen.joyBigP[1].getWidth(), 0f);
		
		// Centres G on x=160 and aligns its top with the top of L, since y = L height - G height.
		// Both G sprites take their x from G[0]'s width.
		game.gameScreen.joyBigG[0].setPosition(160f-game.gameScreen.joyBigG[0].getWidth()/2, game.gameScreen.joyBigL[0].getHeight()-game.gameScreen.joyBigG[0].getHeight());
		game.gameScreen.joyBigG[1].setPosition(160f-game.gameScreen.joyBigG[0].getWidth()/2, game.gameScreen.joyBigL[0].getHeight()-game.gameScreen.joyBigG[0].getHeight());
		// D is centred the same way at the bottom, with both sprites using D[0]'s width.
		game.gameScreen.joyBigD[0].setPosition(160f-game.gameScreen.joyBigD[0].getWidth()/2, 0f);
		game.gameScreen.joyBigD[1].setPosition(160f-game.gameScreen.joyBigD[0].getWidth()/2, 0f);
		
		game.gameScreen.clevel1=atlas2.createSprite("clevel1");
		game.gameScreen.clevel2=atlas2.createSprite("clevel2");
		
		// At 172 wide, the centred x is 160 - 86 = 74. clevel1 sits at y=175 and clevel2 at y=75.
		game.gameScreen.clevel1.setSize(172f, 86f);
		game.gameScreen.clevel1.setPosition(160f-(game.gameScreen.clevel1.getWidth()/2),175f);
		game.gameScreen.clevel2.setSize(172f, 86f);
		game.gameScreen.clevel2.setPosition(160f-game.gameScreen.clevel2.getWidth()/2,75f);
		
		game.menuScreen.sf1=atlas1.createSprite("sf1");
		game.menuScreen.sf2=atlas1.createSprite("sf2");
		game.menuScreen.ms1=atlas1.createSprite("ms1");
		game.menuScreen.ms2=atlas1.createSprite("ms2");
		
		// Menu sprites are scaled down by the same 1.8 factor as the joystick widths.
		game.menuScreen.sf1.setSize(game.menuScreen.sf1.getWidth()/1.8f, game.menuScreen.sf1.getHeight()/1.8f);
		game.menuScreen.sf2.setSize(game.menuScreen.sf2.getWidth()/1.8f, game.menuScreen.sf2.getHeight()/1.8f);
		game.menuScreen.ms1.setSize(game.menuScreen.ms1.getWidth()/1.8f, game.menuScreen.ms1.getHeight()/1.8f);
		game.menuScreen.ms2.setSize(game.menuScreen.ms2.getWidth()/1.8f, game.menuScreen.ms2.getHeight()/1.8f);
		
		game.gameScreen.alpha=0;
		
		// The menu screen is shown only after every field it reads has been assigned above.
		game.actionResolver.loadinterstitialAds();
		
		game.setScreen(game.menuScreen);
	}
	
}
