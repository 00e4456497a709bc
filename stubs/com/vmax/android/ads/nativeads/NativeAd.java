/*
 * Stand-in for the VMAX ad SDK's native ad (the ad service is not part of this project): the shape
 * that its callers read; this stand-in serves no native ads.
 */
package com.vmax.android.ads.nativeads;

public interface NativeAd {

	Image getIcon();

	Image getImageMain();

	Image getImageMedium();

	interface Image {

		String getUrl();
	}
}
