/*
 * Stand-in for the 79 ad SDK's ad player (the ad service is not part of this project): started with
 * the zoneId and adLocation extras, it plays the ad through to its end at once, telling the SDK's
 * listener, and finishes.
 */
package alberen.sdk;

import android.app.Activity;
import android.os.Bundle;

public class DisplayAds extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AlberenAdSDK.AlberenCallbackListener listener = AlberenAdSDK.callbackListener;
		if (listener != null) {
			listener.onAdStarted();
			listener.onAdFinished();
			listener.onClose();
		}
		finish();
	}
}
