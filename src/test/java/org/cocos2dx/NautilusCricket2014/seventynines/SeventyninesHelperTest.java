/*
 * Checks the SeventyninesHelper that the activity creates. Each show sets the skip setting and
 * starts the ad player for its zone. The player runs the ad to its end during setup, and the
 * helper's callbacks then report to the game and restore availability.
 */
package org.cocos2dx.NautilusCricket2014.seventynines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.cocos2dx.NautilusCricket2014.NautilusCricket2014;
import org.cocos2dx.NautilusCricket2014.NautilusCricket2014Test;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import alberen.sdk.AlberenConstants;
import alberen.sdk.DisplayAds;

@RunWith(RobolectricTestRunner.class)
public class SeventyninesHelperTest {

	private NautilusCricket2014 activity;
	private SeventyninesHelper seventynines;

	@Before
	public void start() {
		activity = Robolectric.buildActivity(NautilusCricket2014.class).setup().get();
		seventynines = activity.seventyninesHelper;
	}

	/** Checks the launch of DisplayAds, then lets it play. */
	private void playDisplayAds(String zoneId) {
		// The next activity the game started must be the ad player, given the helper's zone and
		// the "mid" location.
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(DisplayAds.class.getName(), started.getComponent().getClassName());
		assertEquals(zoneId, started.getStringExtra("zoneId"));
		assertEquals("mid", started.getStringExtra("adLocation"));
		// The player fires the ad's callbacks during setup and then finishes itself.
		assertTrue(Robolectric.buildActivity(DisplayAds.class, started).setup().get().isFinishing());
	}

	@Test
	public void videoAdPlaysAndReportsToTheGame() {
		assertTrue(seventynines.isAdAvailable());
		seventynines.showinterstitialVideo();
		assertTrue(activity.isAdShow);
		// The interstitial video sets the skip setting to "5", whereas the reward ad sets it to
		// "0".
		assertEquals("5", AlberenConstants.strSkipButtonByDeveloper);
		playDisplayAds(seventynines.zoneIdVideo);
		assertEquals(1, NautilusCricket2014Test.logged("NautilusCricket2014", "earningAdFinish 0"));
		assertTrue(seventynines.isAdAvailable());
	}

	@Test
	public void rewardCheckAnswersOnceUntilTheAdCloses() {
		seventynines.showinterstitialReward();
		assertEquals("0", AlberenConstants.strSkipButtonByDeveloper);
		// Reward availability reads false from the show until the ad closes.
		assertFalse(seventynines.isRewardeVideoAdAvailable());
		playDisplayAds(seventynines.zoneIdReward);
		assertTrue(seventynines.isRewardeVideoAdAvailable());
	}
}
