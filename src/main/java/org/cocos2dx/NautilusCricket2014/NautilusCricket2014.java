package org.cocos2dx.NautilusCricket2014;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.microsoft.windowsazure.notifications.NotificationsManager;

import org.cocos2dx.NautilusCricket2014.Admob.AdmobIntegration;
import org.cocos2dx.NautilusCricket2014.seventynines.SeventyninesHelper;
import org.cocos2dx.NautilusCricket2014.vmax.VmaxHelper;

/**
 * The game's main activity: it starts the push handler and the three ad helpers, forwards its
 * lifecycle to them and takes the coins that an ad earns. The game's engine is not part of this
 * project.
 */
public class NautilusCricket2014 extends Activity {

	public static final String COINS = "coins";
	private static final String SENDER_ID = "YOUR_SENDER_ID";
	private static final String TAG = "NautilusCricket2014";

	public static NautilusCricket2014 pInstance = null;
	public static boolean isAppliationVisible = false;
	public static int notificationCount = 0;

	public boolean isAdShow = false;

	public AdmobIntegration admobIntegration;
	public VmaxHelper vmaxHelper;
	public SeventyninesHelper seventyninesHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		pInstance = this;
		NotificationHubsHandler.mainActivity = this;
		NotificationsManager.handleNotifications(this, SENDER_ID, NotificationHubsHandler.class);
		admobIntegration = new AdmobIntegration(this);
		vmaxHelper = new VmaxHelper(this);
		seventyninesHelper = new SeventyninesHelper(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		isAppliationVisible = true;
		admobIntegration.onResume();
		vmaxHelper.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		isAppliationVisible = false;
		admobIntegration.onPause();
		vmaxHelper.onPause();
	}

	@Override
	protected void onDestroy() {
		admobIntegration.onDestroy();
		vmaxHelper.onDestroy();
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		vmaxHelper.onBackPressed();
		super.onBackPressed();
	}

	public void toastMsgWithLongDuration(final String msg) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(NautilusCricket2014.this, msg, Toast.LENGTH_LONG).show();
			}
		});
	}

	/**
	 * Hands an ad's reward to the game: the coins are added to the player's balance, which lasts
	 * across starts.
	 */
	public void earningAdFinish(int coins) {
		Log.i(TAG, "earningAdFinish " + coins);
		SharedPreferences preferences = getPreferences(MODE_PRIVATE);
		preferences.edit().putInt(COINS, preferences.getInt(COINS, 0) + coins).apply();
	}
}
