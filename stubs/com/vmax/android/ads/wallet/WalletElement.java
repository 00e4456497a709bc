/*
 * Stand-in for the VMAX ad SDK's WalletElement (the ad service is not part of this project): one
 * currency's balance.
 */
package com.vmax.android.ads.wallet;

public class WalletElement {

	private long balance;
	private WalletListener walletListener;

	public void setWalletListener(WalletListener walletListener) {
		this.walletListener = walletListener;
	}

	public long getTotalVirtualCurrency() {
		return balance;
	}

	public void awardVirtualCurrency(long amount) {
		balance += amount;
		if (walletListener != null) {
			walletListener.onUpdateVirtualCurrency(balance);
		}
	}

	public void spendVirtualCurrency(long amount) {
		if (amount <= balance) {
			balance -= amount;
		} else if (walletListener != null) {
			walletListener.onUpdateFailedVirtualCurrency("Insufficient balance: " + balance);
		}
	}
}
