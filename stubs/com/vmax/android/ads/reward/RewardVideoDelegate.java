/*
 * Stand-in for the VMAX ad SDK's RewardVideoDelegate (the ad service is not part of this project).
 */
package com.vmax.android.ads.reward;

import android.app.Activity;

public abstract class RewardVideoDelegate {

	public RewardVideoDelegate(Activity activity) {
	}

	public abstract void onRewardVideoCompleted(long currencyAwarded);

	public abstract void onRewardVideoInterrupted(String error);

	public abstract void onRewardVideoPlaybackError(String error);

	public abstract boolean handleShowPrePopup(String title, String message);

	public abstract boolean handleShowPostPopup(String title, String message);

	public abstract boolean handleImpressionCapPopup();

	public abstract boolean handleNoFillPopup(String title, String message);

	public abstract boolean handleAdInterruptedPopup(String title, String message);
}
