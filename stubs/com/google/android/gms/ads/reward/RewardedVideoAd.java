/*
 * Stand-in for Google Mobile Ads' RewardedVideoAd (the ad service is not part of this project):
 * every request fills at once, and a shown video plays through, rewards and closes.
 */
package com.google.android.gms.ads.reward;

import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {

	private RewardedVideoAdListener listener;
	private boolean loaded;

	public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
		this.listener = listener;
	}

	public void loadAd(String adUnitId, AdRequest adRequest) {
		loaded = true;
		listener.onRewardedVideoAdLoaded();
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		if (loaded) {
			loaded = false;
			listener.onRewardedVideoAdOpened();
			listener.onRewardedVideoStarted();
			listener.onRewarded(new RewardItem() {
			});
			listener.onRewardedVideoAdClosed();
		}
	}

	public void resume() {
	}

	public void pause() {
	}

	public void destroy() {
	}
}
