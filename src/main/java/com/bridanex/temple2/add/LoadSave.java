/*
 * Stores and restores the two sound flags and two level counters in a libGDX Preferences store
 * named temple2progress. save writes a marker key, save, along with the values. load reads the
 * values only when that marker exists, so before the first save the screen fields keep whatever
 * values they already hold.
 */
package com.bridanex.temple2.add;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.bridanex.temple2.Temple2;

public class LoadSave {
	private static final String AppNAME = "temple2progress";
	Temple2 game;
	int index,index2;
	
	public LoadSave(Temple2 game){
		this.game=game;
	}
	
	public void load() {
		Preferences prefs = Gdx.app.getPreferences(AppNAME);		
		// Without the marker, nothing is read and the four fields stay unchanged.
		if (prefs.contains("save")) {	
			game.menuScreen.sfo	=prefs.getBoolean("sfx");	
			game.menuScreen.mso	=prefs.getBoolean("msx");
			
			game.gameScreen.nlevel= prefs.getInteger("nlevel");
			game.gameScreen.nlevel2= prefs.getInteger("nlevel2");
		}
		
	}

	/**
	 * Preferences changes are written to storage only by flush, so leaving it out would lose them.
	 */
	public void save() {
		Preferences prefs = Gdx.app.getPreferences(AppNAME);
		prefs.putInteger("save", 1);
		prefs.putBoolean("sfx", game.menuScreen.sfo);
		prefs.putBoolean("msx", game.menuScreen.mso);
		
		prefs.putInteger("nlevel", game.gameScreen.nlevel);
		prefs.putInteger("nlevel2", game.gameScreen.nlevel2);
		prefs.flush();
	}


}
