/*
 * Stand-in for the 79 ad SDK (the ad service is not part of this project): its state is per
 * process; once initialised, every zone has an ad ready, which DisplayAds plays.
 */
package alberen.sdk;

import android.app.Activity;

public class AlberenAdSDK {

	public interface AlberenCallbackListener {

		void onAdStarted();

		void onSkipEnable();

		void onAdFinished();

		void onAdClick();

		void onVideoView25();

		void onVideoView50();

		void onVideoView75();

		void onErrorReceived();

		void onClose();
	}

	private static boolean initialised;
	static AlberenCallbackListener callbackListener;

	public void init(Activity activity) {
		initialised = true;
	}

	public void setCallbackListener(AlberenCallbackListener listener) {
		callbackListener = listener;
	}

	public boolean isAdReady(String zoneId, Activity activity, String keywords, String adType) {
		return initialised;
	}
}
