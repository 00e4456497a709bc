/*
 * Stand-in for the VMAX ad SDK's VmaxAdView (the ad service is not part of this project): it keeps
 * what it is given, answers cache and load requests through the main looper as a network reply
 * would come, and a shown ad is closed by the user at once. There are no native ads here.
 */
package com.vmax.android.ads.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.vmax.android.ads.common.VmaxAdListener;
import com.vmax.android.ads.nativeads.NativeAd;
import com.vmax.android.ads.reward.RewardVideo;

public class VmaxAdView {

	public static final int UX_INTERSTITIAL = 1;

	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private String adSpotId;
	private int uxType;
	private VmaxAdListener adListener = new VmaxAdListener() {
	};
	private RewardVideo rewardVideo;
	private boolean refresh;
	private int refreshRate;
	private int timeOut;
	private boolean cached;

	public VmaxAdView(Activity activity, String adSpotId, int uxType) {
		this.adSpotId = adSpotId;
		this.uxType = uxType;
	}

	public void setAdSpotId(String adSpotId) {
		this.adSpotId = adSpotId;
	}

	public void setUxType(int uxType) {
		this.uxType = uxType;
	}

	public void setAdListener(VmaxAdListener adListener) {
		this.adListener = adListener;
	}

	public void setRefresh(boolean refresh) {
		this.refresh = refresh;
	}

	public void setRefreshRate(int seconds) {
		refreshRate = seconds;
	}

	public void setTimeOut(int seconds) {
		timeOut = seconds;
	}

	public void initRewardedVideo(RewardVideo rewardVideo) {
		this.rewardVideo = rewardVideo;
	}

	public NativeAd getNativeAd() {
		return null;
	}

	public void cacheAd() {
		mainHandler.post(new Runnable() {
			public void run() {
				cached = true;
				adListener.adViewDidCacheAd(VmaxAdView.this);
			}
		});
	}

	public void loadAd() {
		mainHandler.post(new Runnable() {
			public void run() {
				adListener.adViewDidLoadAd(VmaxAdView.this);
			}
		});
	}

	public void showAd() {
		if (cached) {
			cached = false;
			adListener.willPresentAd(this);
			if (rewardVideo != null) {
				rewardVideo.complete();
			}
			adListener.willDismissAd(this);
		}
	}

	public void onBackPressed() {
	}

	public void onPause() {
	}

	public void onResume() {
	}

	public void onDestroy() {
	}
}
