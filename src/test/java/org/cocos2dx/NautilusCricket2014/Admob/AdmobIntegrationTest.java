/*
 * Drives the AdmobIntegration that the activity creates at start. It checks banner placement and
 * reloads, which interstitial positions show an ad, the one-time fifty-coin trigger reward, and
 * the rewarded video's reload after a network loss. Ad loads are counted from log lines, and a
 * shown interstitial is detected through the trigger flag, because the helper exposes little
 * state. Each test builds its own activity in start.
 */
package org.cocos2dx.NautilusCricket2014.Admob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.cocos2dx.NautilusCricket2014.NautilusCricket2014;
import org.cocos2dx.NautilusCricket2014.NautilusCricket2014Test;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdmobIntegrationTest {

	private NautilusCricket2014 activity;
	private AdmobIntegration admob;

	@Before
	public void start() {
		activity = Robolectric.buildActivity(NautilusCricket2014.class).setup().get();
		admob = activity.admobIntegration;
	}

	/**
	 * Reads the balance that earningAdFinish keeps in the activity's private preferences, or 0 if
	 * it was never set.
	 */
	private int coins() {
		return activity.getPreferences(Context.MODE_PRIVATE).getInt(NautilusCricket2014.COINS, 0);
	}

	/**
	 * Counts the successful banner loads so far by their log line, because loading returns
	 * nothing.
	 */
	private int bannerLoads() {
		return NautilusCricket2014Test.logged("AdmobIntegration", "Google Play Services banner ad loaded successfully.");
	}

	@Test
	public void bannerShowsHidesAndReloads() {
		View banner = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		// The banner starts at the bottom centre of the content view.
		assertEquals(Gravity.CENTER | Gravity.BOTTOM, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
		int loads = bannerLoads();
		// Hiding a banner that is already hidden does not request a new ad.
		admob.hideBannerAd();
		assertEquals(loads, bannerLoads());

		admob.showBannerAd();
		assertEquals(View.VISIBLE, banner.getVisibility());
		admob.hideBannerAd();
		assertEquals(View.INVISIBLE, banner.getVisibility());
		// The show loaded one new ad; the hide after it did not.
		assertEquals(loads + 1, bannerLoads());

		// Moving the banner loads another ad as well as changing its gravity to top centre.
		admob.changeBannerAdPosition(AdmobIntegration.BANNER_POSITION_TOP_CENTER);
		assertEquals(loads + 2, bannerLoads());
		assertEquals(Gravity.CENTER | Gravity.TOP, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
	}

	@Test
	public void interstitialLoadsWhenEmptyAndShowsOnlyListedPositions() {
		// A set trigger flag is cleared by the close of any interstitial, so it tells whether one
		// was shown.
		admob.setTriggerAdCall(true);
		// No interstitial is loaded at start, so the trigger ad is not available.
		assertFalse(admob.isTriggerAdAvailable());
		// Pause is a listed position, but with nothing loaded this call only loads an ad: the flag
		// stays set, so nothing was shown.
		admob.showInterstiatialAd(AdmobIntegration.POSITION_INTERSTITIAL_PAUSE);
		assertTrue(admob.isTrigerAdCall());
		assertTrue(admob.isTriggerAdAvailable());

		// Earn coins, logo and the unknown position 22 show nothing even with an ad loaded, since
		// the flag survives all three.
		admob.showInterstiatialAd(AdmobIntegration.POSITION_INTERSTITIAL_EARN_COINS);
		admob.showInterstiatialAd(AdmobIntegration.POSITION_INTERSTITIAL_LOGO);
		admob.showInterstiatialAd(22);
		assertTrue(admob.isTrigerAdCall());

		// Every wicket shows the loaded ad and its close clears the flag; because availability is
		// true right after, the close also loads the next ad.
		admob.showInterstiatialAd(AdmobIntegration.POSITION_INTERSTITIAL_EVERY_WICKET);
		assertFalse(admob.isTrigerAdCall());
		assertTrue(admob.isTriggerAdAvailable());
	}

	@Test
	public void triggerAdCreditsFiftyCoinsOnce() {
		// This first call only loads an ad; the flag is set afterwards so that the next call shows
		// a trigger ad.
		admob.showInterstiatialAd(AdmobIntegration.POSITION_INTERSTITIAL_SQUAD_INTER);
		admob.setTriggerAdCall(true);
		admob.showInterstiatialAd(AdmobIntegration.POSITION_INTERSTITIAL_SQUAD_INTER);
		// The close of a trigger ad credits 50 coins and toasts the amount.
		assertEquals("Congratulation, you have been rewarded with 50 coins !", ShadowToast.getTextOfLatestToast());
		assertEquals(50, coins());

		// The flag was cleared by that close, so a further show earns nothing and raises no second
		// toast.
		admob.showInterstiatialAd(AdmobIntegration.POSITION_INTERSTITIAL_SQUAD_INTER);
		assertEquals(50, coins());
		assertEquals(1, ShadowToast.shownToastCount());
	}

	@Test
	public void rewardedVideoPlaysReportsAndReloads() {
		// A rewarded video is already loaded at start.
		assertTrue(admob.isIncentAdAvailable());
		// The video's reward reaches earningAdFinish as 0 coins, and its close loads the next
		// video.
		admob.showRewardVedioAd();
		assertEquals(1, NautilusCricket2014Test.logged("NautilusCricket2014", "earningAdFinish 0"));
		assertTrue(admob.isIncentAdAvailable());

		// With no network, the reload after the next close fails; the video comes back once the
		// network does.
		ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = connectivity.getActiveNetworkInfo();
		shadowOf(connectivity).setActiveNetworkInfo(null);
		admob.showRewardVedioAd();
		assertFalse(admob.isIncentAdAvailable());
		shadowOf(connectivity).setActiveNetworkInfo(network);
		// Running the queued load failure after the network is back leaves a video loaded, so the
		// failure handler requests another.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(admob.isIncentAdAvailable());
	}
}
