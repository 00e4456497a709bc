/*
 * Checks how the push handler shows a push: it raises nothing while the game is on screen, and
 * raises a notification when the activity is paused or when the handler has no activity yet. In
 * the checked cases the notification uses id 3900. It carries the message as text and big text, a
 * number one above notificationCount, and a tap intent. That intent opens the push's url, or opens
 * the game when the url is missing, empty or "na".
 */
package org.cocos2dx.NautilusCricket2014;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.nautilus.RealCricketTestMatchEdition.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class NotificationHubsHandlerTest {

	@Test
	public void pushWhileHiddenRaisesANotificationThatOpensItsUrl() {
		ActivityController<NautilusCricket2014> controller = Robolectric.buildActivity(NautilusCricket2014.class).setup();
		Context context = controller.get();
		NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		NautilusCricket2014Test.push(context, "On screen", "http://example.com/on-screen");
		// The activity is resumed, so this push raises no notification.
		assertNull(shadowOf(notifications).getNotification(3900));
		// As before the game's activity exists.
		NotificationHubsHandler.mainActivity = null;
		NautilusCricket2014Test.push(context, "No game yet", null);
		// With no activity set, the push is shown even though the game is on screen.
		assertEquals("No game yet", shadowOf(shadowOf(notifications).getNotification(3900)).getContentText());

		NotificationHubsHandler.mainActivity = controller.get();
		controller.pause();
		int count = NautilusCricket2014.notificationCount;
		NautilusCricket2014Test.push(context, "Match day", "http://example.com/match");
		Notification notification = shadowOf(notifications).getNotification(3900);
		assertEquals("Match day", shadowOf(notification).getContentText());
		assertEquals("Match day", shadowOf(notification).getBigText());
		assertEquals(R.drawable.icon_notification, notification.getSmallIcon().getResId());
		// The number is one above notificationCount before the push, so each push raises the count
		// it shows.
		assertEquals(count + 1, notification.number);
		Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
		assertEquals(Intent.ACTION_VIEW, tap.getAction());
		assertEquals(Uri.parse("http://example.com/match"), tap.getData());

		// Missing, empty and "na" urls all fall back to opening the game, and each push adds one
		// to the number.
		for (String url : new String[] { null, "", "na" }) {
			NautilusCricket2014Test.push(context, "Play now", url);
			notification = shadowOf(notifications).getNotification(3900);
			assertEquals(++count + 1, notification.number);
			tap = shadowOf(notification.contentIntent).getSavedIntent();
			assertEquals(NautilusCricket2014.class.getName(), tap.getComponent().getClassName());
		}
	}
}
