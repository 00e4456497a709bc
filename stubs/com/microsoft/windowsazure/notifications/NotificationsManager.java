/*
 * Stand-in for Azure's NotificationsManager (push delivery is not part of this project): it keeps
 * the handler class that NotificationsBroadcastReceiver hands each push to.
 */
package com.microsoft.windowsazure.notifications;

import android.content.Context;

public class NotificationsManager {

	static Class<? extends NotificationsHandler> handlerClass;

	public static void handleNotifications(Context context, String senderId, Class<? extends NotificationsHandler> notificationsHandler) {
		handlerClass = notificationsHandler;
	}
}
