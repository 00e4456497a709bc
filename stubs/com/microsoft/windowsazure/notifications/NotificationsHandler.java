/*
 * Stand-in for Azure's notifications handler for Android (push delivery is not part of this
 * project): the game's handler receives each push's extras.
 */
package com.microsoft.windowsazure.notifications;

import android.content.Context;
import android.os.Bundle;

public abstract class NotificationsHandler {

	public abstract void onReceive(Context context, Bundle bundle);
}
