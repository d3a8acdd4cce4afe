/*
 * Static holder for the game's sound effects and looping music. ImageCache.splashLoaded fills the
 * Sound fields. init must run before playSFX, because playSFX reads game.menuScreen.sfo.
 */
package com.bridanex.temple2.add;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.bridanex.temple2.Temple2;

public class AudioModule {

	public static Temple2 game;
	public static Sound click, crash, klask, wrong;
	public static Music mmain;
	
	public static void init(Temple2 game){
		AudioModule.game=game;
	}

	/**
	 * Numbers 0 to 3 play click, crash, klask and wrong at fixed volumes. Any other number plays
	 * nothing, and nothing plays unless menuScreen.sfo is true.
	 */
	public static void playSFX(int number){
		if(game.menuScreen.sfo==true)
		{
			if(number==0){click.play();}
			else if(number==1){crash.play(0.25f);}
			else if(number==2){klask.play(0.7f);}
			else if(number==3){wrong.play(0.5f);}
				
		}
	}

	
	/**
	 * Does nothing while mmain is null; otherwise plays it looped at half volume.
	 */
	public static void playMmain(){
		if(mmain!=null)
		{
			mmain.setLooping(true);
			mmain.setVolume(0.5f);
			mmain.play();
		}
	}
	
	
	public static void pauseMmain(){
		if(mmain!=null)
		{
			mmain.pause();
		}
	}

	
}
