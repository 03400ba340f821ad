/*
 * Checks the app's start: the application class and log tag, the manifest's launcher splash, its
 * delayed start of the game activity, and then the game activity setting up the QuickSDK bridge,
 * reading the battery level and starting the push service.
 */
package com.ralsanex.blqk.quick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.Color;
import android.os.Looper;
import android.view.ViewGroup;

import com.quicksdk.apiadapter.jiuchengkeji.ActivityAdapter;

import org.cocos2dx.lib.PlatformHelper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The app's start in its host: the launcher activity of the manifest, then the game. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

	@Test
	public void launcherSplashOpensTheGameWithTheSdkInitialised() {
		Application app = RuntimeEnvironment.getApplication();
		assertTrue(app instanceof GameApplication);
		assertEquals(Game.CHANNEL_TAG, ActivityAdapter.logTag);

		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
		// setup runs create, start and resume; the splash is expected to show a white view and
		// start nothing yet.
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
		ViewGroup content = splash.findViewById(android.R.id.content);
		assertEquals(Color.WHITE, ((ColorDrawable) content.getChildAt(0).getBackground()).getColor());
		assertNull(shadowOf(splash).getNextStartedActivity());

		// Moving the main looper's clock on by two seconds lets the splash's delayed start run,
		// after which the splash is finishing.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		Intent game = shadowOf(splash).getNextStartedActivity();
		assertEquals(XiaZhiGuMainActivity.class.getName(), game.getComponent().getClassName());
		assertTrue(splash.isFinishing());

		// The battery broadcast is sticky and sent before the game activity exists, so the level
		// 57 can only reach the activity through the sticky intent handed over when it registers.
		app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 57));
		Robolectric.buildActivity(XiaZhiGuMainActivity.class, game).setup();
		// Idling delivers the posted init answer, after which the bridge logs its init success
		// message.
		Game.idle();
		assertTrue(PlatformHelper.getPlatformSdk() instanceof QuickPlatformSdk);
		assertTrue(Game.logs(QuickPlatformSdk.class.getName()).contains("初始化成功"));
		assertEquals(57, XiaZhiGuMainActivity.batteryLevel);
		assertEquals(PushService.class.getName(),
				shadowOf(app).getNextStartedService().getComponent().getClassName());
	}
}
