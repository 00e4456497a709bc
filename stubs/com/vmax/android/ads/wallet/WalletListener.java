/*
 * Stand-in for the VMAX ad SDK's WalletListener (the ad service is not part of this project).
 */
package com.vmax.android.ads.wallet;

public interface WalletListener {

	void onUpdateVirtualCurrency(long currency);

	void onUpdateFailedVirtualCurrency(String msg);
}
