/*
 * Main Cocos2d-x activity that hosts the native game and forwards every lifecycle event to
 * QuickSDK. It installs QuickPlatformSdk as the game's platform bridge and keeps the push service
 * both started and bound for NotificationHelper. It also publishes itself through a static
 * instance and keeps the battery level in a static field for other code to read.
 */
package com.ralsanex.blqk.quick;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.KeyEvent;

import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.NotificationHelper;
import org.cocos2dx.lib.PlatformHelper;

public class XiaZhiGuMainActivity extends Cocos2dxActivity {
	/**
	 * Static so that onDestroy can unbind and clear it; it is null when not bound.
	 */
	private static ServiceConnection mPushServiceConnection;

	static {
		// Loads the native game library when the class is first loaded, before any activity code
		// runs.
		System.loadLibrary("game");
	}

	private static XiaZhiGuMainActivity instance = null;

	/**
	 * Holds -1 until the first battery broadcast arrives; after that it holds the raw "level"
	 * extra.
	 */
	public static int batteryLevel = -1;
	private BroadcastReceiver batteryLevelReceiver;
	private IntentFilter batteryLevelFilter;

	public static XiaZhiGuMainActivity getInstance() {
		return instance;
	}

	public static Context getContext() {
		// Requires onCreate to have run, since instance is null before that.
		return getInstance().getApplicationContext();
	}

	private void startBatteryBroadcastReceiver() {

		batteryLevelReceiver = new BroadcastReceiver() {

			@Override
			public void onReceive(Context context, Intent intent) {
				// 获取当前电量
				batteryLevel = intent.getIntExtra("level", -1);// 获得当前电量
			}
		};

		batteryLevelFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);

		// ACTION_BATTERY_CHANGED is a sticky broadcast, so registering delivers the current level
		// straight away.
		registerReceiver(batteryLevelReceiver, batteryLevelFilter);
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			// When QuickSDK shows its own exit dialog, Back is consumed here, and only its first
			// down event (not the up event or repeats) opens the SDK exit flow. Otherwise the key
			// goes to the default handling.
			isSdkExit = QuickSDK.getInstance().isShowExitDialog();
			Log.i(TAG, "isSdkExit: " + isSdkExit);
			if (!isSdkExit) {
				super.dispatchKeyEvent(event);
			} else {
				if (event.getAction() == KeyEvent.ACTION_DOWN
						&& event.getRepeatCount() == 0) {
					Sdk.getInstance().exit(this);
				}
			}
		} else {
			return super.dispatchKeyEvent(event);
		}
		return isSdkExit;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Sdk.getInstance().onActivityResult(this, requestCode, resultCode, data);
	}

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		XiaZhiGuMainActivity.instance = this;
		// Sdk.onCreate runs before QuickPlatformSdk is built, because that constructor calls Sdk
		// init and registers the notifiers.
		Sdk.getInstance().onCreate(this);
		PlatformHelper.init(new QuickPlatformSdk(this));
		// The service is started, so it lives beyond the binding, and also bound, so
		// NotificationHelper receives its binder.
		Intent pushServiceIntent = new Intent(this, PushService.class);
		pushServiceIntent.putExtra("Name", XiaZhiGuMainActivity.class
				.getPackage().getName());
		startService(pushServiceIntent);
		mPushServiceConnection = new ServiceConnection() {
			@Override
			public void onServiceConnected(ComponentName name, IBinder service) {
				NotificationHelper.setNotificationService(name, service);
				NotificationHelper.setForgroundProcName("com.xiazhigu.xiake");
			}

			@Override
			public void onServiceDisconnected(ComponentName name) {
				NotificationHelper.setNotificationService(name, null);
			}
		};
		bindService(pushServiceIntent, mPushServiceConnection,
				Context.BIND_AUTO_CREATE);
		startBatteryBroadcastReceiver();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Sdk.getInstance().onDestroy(this);
		NotificationHelper.unbindService();
		// Cleared after unbinding so that a repeated destroy does not unbind the same connection
		// twice.
		if (mPushServiceConnection != null) {
			unbindService(mPushServiceConnection);
			mPushServiceConnection = null;
		}
		unregisterReceiver(batteryLevelReceiver);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		Sdk.getInstance().onNewIntent(intent);
		// The exit notifier in QuickPlatformSdk sends this extra just before ending the process.
		if (intent != null && intent.getBooleanExtra("exit", false)) {
			XiaZhiGuMainActivity.this.finish();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		Sdk.getInstance().onPause(this);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		Sdk.getInstance().onRestart(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		Sdk.getInstance().onResume(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		Sdk.getInstance().onStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		Sdk.getInstance().onStop(this);
	}

	private static String TAG = XiaZhiGuMainActivity.class.getName();
	boolean isSdkExit = false;
}
