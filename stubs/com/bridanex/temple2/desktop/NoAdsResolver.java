package com.bridanex.temple2.desktop;

import com.bridanex.temple2.ActionResolver;

/**
 * Stand-in for the ad service on the desktop: it shows no ads, and every call only returns, so
 * the game goes on.
 */
public class NoAdsResolver implements ActionResolver {

	@Override
	public void loadinterstitialAds() {
	}

	@Override
	public void interstitialAds() {
	}

	@Override
	public void showAds(boolean show) {
	}

	@Override
	public boolean reklama() {
		return false;
	}
}
