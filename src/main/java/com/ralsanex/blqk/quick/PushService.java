/*
 * Push service that turns each notification request from QdPushService into a system notification;
 * tapping the notification brings XiaZhiGuMainActivity forward. Because the id is passed to
 * notify, a later request with the same id replaces the earlier notification.
 */
package com.ralsanex.blqk.quick;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;

import com.xiazhigu.pushservice.QdPushService;

public class PushService extends QdPushService {

	@Override
	protected void popNotificationNow(int id, String title, String content) {
		Notification not = new Notification();
		not.flags |= Notification.FLAG_SHOW_LIGHTS;
		not.flags |= Notification.FLAG_AUTO_CANCEL;
		not.defaults = Notification.DEFAULT_ALL;
		not.icon = R.drawable.icon;
		not.when = System.currentTimeMillis();
		// FLAG_ACTIVITY_SINGLE_TOP reuses an instance already at the top of the stack instead of
		// stacking a new one.
		Intent notificationIntent = new Intent(this, XiaZhiGuMainActivity.class);
		notificationIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
				notificationIntent, 0);
		not.setLatestEventInfo(this, title, content, contentIntent);
		getNotificationManager().notify(id, not);
	}
}
