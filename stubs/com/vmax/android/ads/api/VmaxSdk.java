/*
 * Stand-in for the VMAX ad SDK's entry point (the ad service is not part of this project): there is
 * nothing to set up.
 */
package com.vmax.android.ads.api;

import android.app.Activity;

public class VmaxSdk {

	public static void init(Activity activity) {
	}
}
