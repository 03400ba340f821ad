/*
 * Stand-in for QuickSDK's Sdk: passes init, exit and the host activity's lifecycle on to the
 * channel's adapters, and keeps the product code that init is given.
 */
package com.quicksdk;

import android.app.Activity;
import android.content.Intent;

import com.quicksdk.apiadapter.IActivityAdapter;
import com.quicksdk.utility.AppConfig;

public class Sdk {
	private static final Sdk instance = new Sdk();

	public static Sdk getInstance() {
		return instance;
	}

	private static IActivityAdapter activityAdapter() {
		return QuickSdkApplication.getAdapterFactory().adtActivity();
	}

	/**
	 * The productKey argument is ignored in this stub, which only stores the product code, unlike
	 * QuickSDK's own init, which takes the key along with the code.
	 */
	public void init(Activity activity, String productCode, String productKey) {
		AppConfig.getInstance().setProductCode(productCode);
		QuickSdkApplication.getAdapterFactory().adtSdk().init(activity);
	}

	public void exit(Activity activity) {
		QuickSdkApplication.getAdapterFactory().adtSdk().exit(activity);
	}

	public void onCreate(Activity activity) {
		activityAdapter().onCreate(activity);
	}

	public void onStart(Activity activity) {
		activityAdapter().onStart(activity);
	}

	public void onResume(Activity activity) {
		activityAdapter().onResume(activity);
	}

	public void onPause(Activity activity) {
		activityAdapter().onPause(activity);
	}

	public void onStop(Activity activity) {
		activityAdapter().onStop(activity);
	}

	public void onRestart(Activity activity) {
		activityAdapter().onRestart(activity);
	}

	public void onDestroy(Activity activity) {
		activityAdapter().onDestroy(activity);
	}

	public void onNewIntent(Intent intent) {
		activityAdapter().onNewIntent(intent);
	}

	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		activityAdapter().onActivityResult(activity, requestCode, resultCode, data);
	}
}
