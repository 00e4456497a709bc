/*
 * Stand-in for Google Mobile Ads' InterstitialAd (the ad service is not part of this project): every
 * request fills at once, and a shown ad is closed by the user at once.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

	private AdListener adListener = new AdListener() {
	};
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public void loadAd(AdRequest adRequest) {
		loaded = true;
		adListener.onAdLoaded();
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		if (loaded) {
			adListener.onAdOpened();
			loaded = false;
			adListener.onAdClosed();
		}
	}
}
