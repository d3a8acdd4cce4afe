package com.bridanex.temple2;

/**
 * The ad service the platform start hands to the game.
 */
public interface ActionResolver {

	void loadinterstitialAds();

	void interstitialAds();

	void showAds(boolean show);

	boolean reklama();
}
