/*
 * Provides shared helpers that other tests use to deliver pushes and count log lines. It also runs
 * one start-to-finish check of the activity: its helpers and banner after setup, the visibility
 * flag across pause and resume, a push while paused, the long toast, and coins that outlast an
 * activity instance.
 */
package org.cocos2dx.NautilusCricket2014;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NautilusCricket2014Test {

	/** A push as the messaging service delivers it to the manifest's receiver. */
	public static void push(Context context, String message, String url) {
		// This is the action that the manifest's receiver is registered for; the receiver hands
		// the extras to the push handler.
		Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE");
		push.putExtra("message", message);
		if (url != null) {
			push.putExtra("url", url);
		}
		context.sendBroadcast(push);
		// Broadcasts are delivered on the main looper, so idling it runs the receiver before the
		// caller checks the result.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** How many times the tag logged the message. */
	public static int logged(String tag, String message) {
		int count = 0;
		// Counts every exact match of the message logged under that tag so far.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			if (item.msg.equals(message)) {
				count++;
			}
		}
		return count;
	}

	@Test
	public void startCreatesTheHelpersAndKeepsTheCoins() {
		ActivityController<NautilusCricket2014> controller = Robolectric.buildActivity(NautilusCricket2014.class).setup();
		NautilusCricket2014 activity = controller.get();
		// onCreate publishes the activity through the static pInstance.
		assertSame(activity, NautilusCricket2014.pInstance);
		assertNotNull(activity.admobIntegration);
		assertNotNull(activity.vmaxHelper);
		assertNotNull(activity.seventyninesHelper);
		View banner = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		assertTrue(banner instanceof AdView);
		// The banner is the first child of the content view and stays invisible until it is shown.
		assertEquals(View.INVISIBLE, banner.getVisibility());
		assertTrue(NautilusCricket2014.isAppliationVisible);

		controller.pause();
		assertFalse(NautilusCricket2014.isAppliationVisible);
		// While the activity is paused, a push raises one system notification.
		push(activity, "registered", null);
		NotificationManager notifications = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
		assertEquals(1, shadowOf(notifications).size());
		controller.resume();
		assertTrue(NautilusCricket2014.isAppliationVisible);

		activity.toastMsgWithLongDuration("Welcome back");
		assertEquals("Welcome back", ShadowToast.getTextOfLatestToast());

		// The zero reward leaves the balance at 50. A second activity of the same class reads the
		// same private preferences, which is how the balance outlasts one instance.
		activity.earningAdFinish(50);
		activity.earningAdFinish(0);
		NautilusCricket2014 next = Robolectric.buildActivity(NautilusCricket2014.class).setup().get();
		assertEquals(50, next.getPreferences(Context.MODE_PRIVATE).getInt(NautilusCricket2014.COINS, 0));
	}
}
