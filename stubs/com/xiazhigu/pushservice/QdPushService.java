/*
 * Stand-in for the push library's service: the binder that onBind gives hands each notification
 * request (id, title, content) on to the subclass's popNotificationNow.
 */
package com.xiazhigu.pushservice;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

public abstract class QdPushService extends Service {

	public class PushBinder extends Binder {
		public void popNotification(int id, String title, String content) {
			popNotificationNow(id, title, content);
		}
	}

	protected abstract void popNotificationNow(int id, String title, String content);

	protected NotificationManager getNotificationManager() {
		return (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
	}

	@Override
	public IBinder onBind(Intent intent) {
		return new PushBinder();
	}
}
