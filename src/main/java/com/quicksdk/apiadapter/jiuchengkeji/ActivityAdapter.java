/*
 * Forwards the host activity's lifecycle events to the HuoUnion SDK and keeps the application
 * context captured at app start. onApplicationInit has to run first, because it stores the context
 * that getResId reads and builds the log tag that the other adapters copy when they are created.
 * onResume and onStop show or hide the SDK float button only while UserAdapter reports a logged-in
 * user. onDestroy clears the stored context, so getResId cannot be used after it.
 */
package com.quicksdk.apiadapter.jiuchengkeji;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.huosdk.huounion.sdk.HuoUnionHelper;
import com.quicksdk.apiadapter.IActivityAdapter;
import com.quicksdk.utility.AppConfig;

public class ActivityAdapter implements IActivityAdapter {
	/**
	 * Set by onApplicationInit and set to null by onDestroy; getResId dereferences it with no
	 * check, so it only works between those two calls.
	 */
	private static Context context;
	public static String logTag = "";

	public static ActivityAdapter getInstance() {
		return AdapterHolder.instance;
	}

	// The initialization is triggered when necessary
	private static class AdapterHolder {
		/**
		 * The JVM creates this instance when AdapterHolder is first loaded, which happens on the
		 * first getInstance call, so it is created lazily and only once.
		 */
		static ActivityAdapter instance = new ActivityAdapter();

		private AdapterHolder() {
		}
	}

	/**
	 * Looks up a resource id by name and type, such as "app_name" and "string", in the app's own
	 * package; Resources.getIdentifier returns 0 when no match exists.
	 */
	public static int getResId(String res, String type) {
		return context.getResources().getIdentifier(res, type,
				context.getPackageName());
	}

	@Override
	public void onActivityResult(Activity activity, int requestCode,
								 int resultCode, Intent data) {
		Log.i(logTag, "onActivityResult");
		HuoUnionHelper.getInstance().onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onApplicationInit(Context appContext) {
		context = appContext;
		// The other adapters copy this tag when they are constructed, so a change made here does
		// not reach adapters that already exist.
		logTag = "channel." + AppConfig.getInstance().getConfigValue("quicksdk_channel_name");
		Log.i(logTag,"onApplicationInit");
	}

	@Override
	public void onCreate(Activity activity) {
		Log.i(logTag, "onCreate");

	}

	@Override
	public void onDestroy(Activity activity) {
		Log.i(logTag, "onDestroy");

		
		context = null;

	}

	@Override
	public void onNewIntent(Intent intent) {
		Log.i(logTag, "onNewIntent");
		HuoUnionHelper.getInstance().onNewIntent(intent);
	}

	@Override
	public void onPause(Activity activity) {
		Log.i(logTag, "onPause");

	}

	@Override
	public void onRestart(Activity activity) {
		Log.i(logTag, "onRestart");
		HuoUnionHelper.getInstance().onRestart();
	}

	@Override
	public void onResume(Activity activity) {
		Log.i(logTag, "onResume");
		// A non-null user info is taken to mean a player is logged in; before login the float
		// button is neither shown nor hidden.
		if(UserAdapter.getInstance().getUserInfo(activity) != null){
			HuoUnionHelper.getInstance().showFloatButton();
		}
	}

	@Override
	public void onStart(Activity activity) {
		Log.i(logTag, "onStart");

	}

	@Override
	public void onStop(Activity activity) {
		Log.i(logTag, "onStop");
		if(UserAdapter.getInstance().getUserInfo(activity) != null){
			HuoUnionHelper.getInstance().hideFloatButton();
		}

	}

}
