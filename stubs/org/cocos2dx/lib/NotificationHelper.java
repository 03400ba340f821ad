/*
 * Stand-in for the native game's notification helper: keeps the push service's binder and the
 * foreground process name, and drops the binder on unbindService.
 */
package org.cocos2dx.lib;

import android.content.ComponentName;
import android.os.IBinder;

public class NotificationHelper {
	private static IBinder notificationService;
	private static String foregroundProcName;

	public static void setNotificationService(ComponentName name, IBinder service) {
		notificationService = service;
	}

	public static void setForgroundProcName(String procName) {
		foregroundProcName = procName;
	}

	public static void unbindService() {
		notificationService = null;
	}
}
