/*
 * Stand-in for the VMAX ad SDK's Wallet (the ad service is not part of this project): one wallet per
 * process, holding its elements by currency name.
 */
package com.vmax.android.ads.wallet;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class Wallet {

	private static Wallet instance;

	private final Map<String, WalletElement> elements = new HashMap<String, WalletElement>();

	public static synchronized Wallet getInstance(Context context) {
		if (instance == null) {
			instance = new Wallet();
		}
		return instance;
	}

	public WalletElement addWalletElement(String currencyName) {
		WalletElement element = elements.get(currencyName);
		if (element == null) {
			element = new WalletElement();
			elements.put(currencyName, element);
		}
		return element;
	}

	public WalletElement getWalletElement(String currencyName) {
		return elements.get(currencyName);
	}
}
