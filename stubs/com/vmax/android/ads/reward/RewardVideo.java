/*
 * Stand-in for the VMAX ad SDK's RewardVideo (the ad service is not part of this project): a video
 * that plays through awards its wallet element and tells its delegate.
 */
package com.vmax.android.ads.reward;

import android.app.Activity;

import com.vmax.android.ads.wallet.WalletElement;

public class RewardVideo {

	/** What the ad spot pays for one video watched to the end. */
	static final long CURRENCY_PER_VIDEO = 200;

	private final WalletElement walletElement;
	private RewardVideoDelegate delegate;

	public RewardVideo(Activity activity, WalletElement walletElement) {
		this.walletElement = walletElement;
	}

	public void setDelegate(RewardVideoDelegate delegate) {
		this.delegate = delegate;
	}

	/** Called by the ad view when the video has played to its end. */
	public void complete() {
		walletElement.awardVirtualCurrency(CURRENCY_PER_VIDEO);
		if (delegate != null) {
			delegate.onRewardVideoCompleted(CURRENCY_PER_VIDEO);
		}
	}
}
