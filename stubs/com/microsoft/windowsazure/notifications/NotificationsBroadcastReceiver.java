/*
 * Stand-in for Azure's push receiver (push delivery is not part of this project): declared in the
 * manifest for the push intent, it hands each push's extras to a new instance of the handler class
 * that NotificationsManager keeps.
 */
package com.microsoft.windowsazure.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class NotificationsBroadcastReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		if (NotificationsManager.handlerClass == null) {
			return;
		}
		NotificationsHandler handler;
		try {
			handler = NotificationsManager.handlerClass.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			Log.e("NotificationsBroadcastReceiver", "no handler for the push", e);
			return;
		}
		handler.onReceive(context, intent.getExtras());
	}
}
