/*
 * Desktop entry point that opens a window titled Temple 2 and runs the game with the resolver that
 * shows no ads.
 */
package com.bridanex.temple2.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.bridanex.temple2.Temple2;

public class DesktopLauncher {

	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Temple 2");
		// 320x480 is the same size the test harness reports for its screen.
		config.setWindowedMode(320, 480);
		new Lwjgl3Application(new Temple2(new NoAdsResolver()), config);
	}
}
