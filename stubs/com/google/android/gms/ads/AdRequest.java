/*
 * Stand-in for Google Mobile Ads' AdRequest (the ad service is not part of this project): a request
 * carries nothing that the stand-in reads, since every request fills.
 */
package com.google.android.gms.ads;

import android.os.Bundle;

public class AdRequest {

	public static class Builder {

		public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle networkExtras) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
