/*
 * Checks the push service's binder: a request posts a notification with the given title and text
 * that opens the game when tapped, and a request with an id already shown replaces that
 * notification instead of adding one.
 */
package com.ralsanex.blqk.quick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;

import com.xiazhigu.pushservice.QdPushService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

/** A notification request sent through the bound push service's binder. */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {

	@Test
	public void requestPostsANotificationThatOpensTheGameAndTheSameIdReplacesIt() {
		Application app = RuntimeEnvironment.getApplication();
		PushService service = Robolectric.setupService(PushService.class);
		IBinder binder = service.onBind(new Intent(app, PushService.class));
		// Robolectric hands this binder to any bindService call for PushService, so it must be set
		// before Game.start makes the game bind.
		shadowOf(app).setComponentNameAndServiceForBindService(
				new ComponentName(app, PushService.class), binder);
		Game.start();

		// The game talks to the service through this binder, so the test calls popNotification on
		// it as the game would.
		QdPushService.PushBinder push = (QdPushService.PushBinder) binder;
		push.popNotification(3, "Energy", "Your energy is full");
		ShadowNotificationManager notifications =
				shadowOf(app.getSystemService(NotificationManager.class));
		Notification first = notifications.getNotification(3);
		assertEquals("Energy", first.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals("Your energy is full", first.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		assertEquals(R.drawable.icon, first.icon);
		// Auto cancel removes the notification once it is tapped.
		assertTrue((first.flags & Notification.FLAG_AUTO_CANCEL) != 0);
		Intent tap = shadowOf(first.contentIntent).getSavedIntent();
		assertEquals(XiaZhiGuMainActivity.class.getName(), tap.getComponent().getClassName());
		// Only FLAG_ACTIVITY_SINGLE_TOP is set, so a game activity already on top gets the intent
		// through onNewIntent instead of a second copy being started.
		assertEquals(Intent.FLAG_ACTIVITY_SINGLE_TOP, tap.getFlags());

		// Reusing id 3 replaces the shown notification and the count stays at 1; the new id 4 then
		// makes it 2.
		push.popNotification(3, "Event", "A new event began");
		assertEquals(1, notifications.size());
		assertEquals("Event", notifications.getNotification(3).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		push.popNotification(4, "Mail", "You have mail");
		assertEquals(2, notifications.size());
	}
}
