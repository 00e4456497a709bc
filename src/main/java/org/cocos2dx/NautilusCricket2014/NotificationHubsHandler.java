/*
 * Handles pushes from a notification hub and shows each as a system notification while the game
 * activity is unknown or not visible. The text comes from the bundle's message key and an optional
 * url key. When a url is given, tapping the notification opens it with ACTION_VIEW; otherwise it
 * opens the game activity. Every message uses the same notification id and raises the shared
 * notificationCount shown as the notification's number.
 */
package org.cocos2dx.NautilusCricket2014;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import com.microsoft.windowsazure.notifications.NotificationsHandler;
import com.nautilus.RealCricketTestMatchEdition.R;

import java.util.ArrayList;
import java.util.List;

public class NotificationHubsHandler extends NotificationsHandler {

	/**
	 * While null, every incoming message is shown as a notification.
	 */
	public static NautilusCricket2014 mainActivity = null;
	

	public static List<String> messageStack = new ArrayList<String>();

	private Context ctx;
	private NotificationCompat.Builder builder;
	private NotificationManager mNotificationManager;

	@Override
	public void onReceive(Context context, Bundle bundle) {
		ctx = context;
		String nhMessage = bundle.getString("message");
		// A missing url falls back to "na", which sendNotification treats as no link.
		String url = bundle.getString("url", "na");
		// Only show a system notification while the game is not in the foreground
		if (mainActivity == null || !NautilusCricket2014.isAppliationVisible){
			sendNotification(nhMessage, url);
		}
	}

	private void sendNotification(String msg, String url) {

		// The context and manager come from the latest onReceive and are reset on each call before
		// use.
		mNotificationManager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
		PendingIntent contentIntent;
		if (url != null && !url.isEmpty() && !url.equals("na")) {
			Intent resultIntent = new Intent(Intent.ACTION_VIEW);
			resultIntent.setData(Uri.parse(url));

			contentIntent = PendingIntent.getActivity(ctx, 0, resultIntent,
					Intent.FLAG_ACTIVITY_NEW_TASK);
		} else {
			contentIntent = PendingIntent.getActivity(ctx, 0, new Intent(ctx,
					NautilusCricket2014.class), Intent.FLAG_ACTIVITY_NEW_TASK);
		}

		// Pre-increments the shared counter, so the number on the notification rises by one for
		// each message shown.
		NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(	ctx)
				.setSmallIcon(R.drawable.icon_notification)
				.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
				.setContentTitle("Real Cricket™ 16: English Bash")
				.setVibrate(new long[] { 100, 100, 100, 100, 100 })
				.setLights(Color.MAGENTA, 2000, 3000)
				.setContentText(msg)
				.setAutoCancel(true)
				.setNumber(++NautilusCricket2014.notificationCount)
				.setStyle(new NotificationCompat.BigTextStyle()
						.bigText(msg))
				.setContentIntent(contentIntent);
		// The fixed id 3900 replaces the previous notification instead of adding a new one, so
		// only the latest text stays and the count carries the total.
		mNotificationManager.notify(3900, mBuilder.build());
	}
}
