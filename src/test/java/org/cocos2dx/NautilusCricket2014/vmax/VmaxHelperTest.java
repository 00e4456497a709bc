/*
 * Checks how VmaxHelper maps game positions onto its ad objects: two interstitials, a video and an
 * incentive video, each with a ready flag. A position presents its ad only when that ad is ready
 * and otherwise caches it, and some positions fall back to the first interstitial. Readiness
 * returns on the main looper, so the tests idle it before counting presentations again. The wallet
 * test checks awards and spends against the Coins balance.
 */
package org.cocos2dx.NautilusCricket2014.vmax;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.vmax.android.ads.wallet.Wallet;
import com.vmax.android.ads.wallet.WalletElement;

import org.cocos2dx.NautilusCricket2014.NautilusCricket2014;
import org.cocos2dx.NautilusCricket2014.NautilusCricket2014Test;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VmaxHelperTest {

	private NautilusCricket2014 activity;
	private VmaxHelper vmax;

	@Before
	public void start() {
		activity = Robolectric.buildActivity(NautilusCricket2014.class).setup().get();
		vmax = activity.vmaxHelper;
		// Lets the loads started at creation finish, so every ad begins ready.
		idle();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Counts presented ads by the log line written just before an ad shows.
	 */
	private static int presented() {
		return NautilusCricket2014Test.logged("vmax", "willPresentAd called java side");
	}

	@Test
	public void showAdShowsReadyGroupsAndOnlyCachesTheRest() {
		// Squad inter presents the first interstitial and clears its ready flag.
		vmax.showAd(VmaxHelper.POSITION_INTERSTITIAL_SQUAD_INTER);
		assertEquals(1, presented());
		assertFalse(vmax.cocos2dVmaxSdkInt1.isCocos2dVmaxSdkInt1_Ready);
		vmax.showAd(VmaxHelper.POSITION_INTERSTITIAL_SCORE_CARD);
		// While the first interstitial reloads, score card, logo, main menu, game exit, offer wall
		// and the unknown position 22 present nothing.
		for (int position : new int[] { VmaxHelper.POSITION_INTERSTITIAL_LOGO, VmaxHelper.POSITION_INTERSTITIAL_MAINMENU,
				VmaxHelper.POSITION_INTERSTITIAL_GAME_EXIT, VmaxHelper.POSITION_INTERSTITIAL_OFFER_WALL, 22 }) {
			vmax.showAd(position);
		}
		assertEquals(1, presented());
		// Idling completes the reload, so the first interstitial is ready again.
		idle();
		assertTrue(vmax.cocos2dVmaxSdkInt1.isCocos2dVmaxSdkInt1_Ready);

		// Pause presents the second interstitial.
		vmax.showAd(VmaxHelper.POSITION_INTERSTITIAL_PAUSE);
		assertEquals(2, presented());
		assertFalse(vmax.cocos2dVmaxSdkInt2.isCocos2dVmaxSdkInt2_Ready);

		// Auto play presents the video.
		vmax.showAd(VmaxHelper.POSITION_INTERSTITIAL_AUTO_PLAY);
		assertEquals(3, presented());
		assertFalse(vmax.cocos2dVmaxSdkVideo.isCocos2dVmaxSdkVideo_Ready);
		assertTrue(vmax.cocos2dVmaxSdkInt1.isCocos2dVmaxSdkInt1_Ready);
		// The video is not ready now: it is cached and the first interstitial shows instead.
		vmax.showAd(VmaxHelper.POSITION_INTERSTITIAL_QUIZ);
		assertEquals(4, presented());
		assertFalse(vmax.cocos2dVmaxSdkInt1.isCocos2dVmaxSdkInt1_Ready);
		idle();
		assertTrue(vmax.cocos2dVmaxSdkVideo.isCocos2dVmaxSdkVideo_Ready);
	}

	@Test
	public void availabilityFollowsTheIncentiveVideoAndTheThirdInterstitial() {
		assertTrue(vmax.isTriggerAdAvailable());
		// Showing the trigger ad makes it unavailable until its reload completes on the main
		// looper; earn coins does the same to the incentive video.
		vmax.showAd(VmaxHelper.POSITION_INTERSTITIAL_TRIGGER_AD);
		assertFalse(vmax.isTriggerAdAvailable());
		assertTrue(vmax.isIncentAdAvailable());
		vmax.showAd(VmaxHelper.POSITION_INTERSTITIAL_EARN_COINS);
		assertFalse(vmax.isIncentAdAvailable());
		idle();
		assertTrue(vmax.isTriggerAdAvailable());
		assertTrue(vmax.isIncentAdAvailable());
	}

	@Test
	public void earnCoinsPlaysTheIncentiveVideoAndCreditsTwoHundred() {
		vmax.showAd(VmaxHelper.POSITION_INTERSTITIAL_EARN_COINS);
		// Earn coins plays the incentive video, which credits 200 coins to the game and toasts the
		// amount.
		assertEquals("Congratulation, you have been rewarded with 200 coins !", ShadowToast.getTextOfLatestToast());
		assertEquals(200, activity.getPreferences(Context.MODE_PRIVATE).getInt(NautilusCricket2014.COINS, 0));
	}

	@Test
	public void walletAwardsAndSpendsWithinItsBalance() {
		WalletElement coins = Wallet.getInstance(activity).getWalletElement("Coins");
		long balance = coins.getTotalVirtualCurrency();
		// Awarding adds the amount to the Coins element's total.
		vmax.cocos2dVmaxSdkIncentVideo.awardVirtualCurrency("Coins", 30);
		assertEquals(balance + 30, coins.getTotalVirtualCurrency());
		vmax.cocos2dVmaxSdkIncentVideo.spendVirtualCurrency("Coins", 20);
		assertEquals(balance + 10, coins.getTotalVirtualCurrency());
		// A spend one more than the balance is refused and leaves the balance unchanged.
		vmax.cocos2dVmaxSdkIncentVideo.spendVirtualCurrency("Coins", balance + 11);
		assertEquals(balance + 10, coins.getTotalVirtualCurrency());
	}
}
