/*
 * Application subclass that leaves all startup work to QuickSdkApplication and adds nothing of its
 * own.
 */
package com.ralsanex.blqk.quick;

import com.quicksdk.QuickSdkApplication;

public class GameApplication extends QuickSdkApplication {

	@Override
	public void onCreate() {
		super.onCreate();

	}
}
