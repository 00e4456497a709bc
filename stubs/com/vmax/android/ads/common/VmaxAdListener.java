/*
 * Stand-in for the VMAX ad SDK's VmaxAdListener (the ad service is not part of this project): each
 * callback does nothing unless overridden.
 */
package com.vmax.android.ads.common;

import com.vmax.android.ads.api.VmaxAdView;

public abstract class VmaxAdListener {

	public VmaxAdView didFailedToLoadAd(String adState) {
		return null;
	}

	public VmaxAdView didFailedToCacheAd(String adState) {
		return null;
	}

	public void adViewDidCacheAd(VmaxAdView adView) {
	}

	public void adViewDidLoadAd(VmaxAdView adView) {
	}

	public void didInteractWithAd(VmaxAdView adView) {
	}

	public void willLeaveApp(VmaxAdView adView) {
	}

	public void onAdCollapsed() {
	}

	public void onAdExpand() {
	}

	public void onVideoView(boolean isCompleted, int currentTime, int totalTime) {
	}

	public void willPresentAd(VmaxAdView adView) {
	}

	public void willDismissAd(VmaxAdView adView) {
	}
}
