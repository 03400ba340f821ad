/*
 * Stand-in for the native game's side of the platform bridge: keeps the bridge that init is given,
 * hands it to whoever plays the game's part, and logs the results sent to the game.
 */
package org.cocos2dx.lib;

import android.util.Log;

import java.util.Arrays;

public class PlatformHelper {
	private static final String TAG = "PlatformHelper";
	private static IQdSDKAbstract platformSdk;

	public static void init(IQdSDKAbstract sdk) {
		platformSdk = sdk;
	}

	public static IQdSDKAbstract getPlatformSdk() {
		return platformSdk;
	}

	public static void loginResult(int result, String arg1, String arg2, String arg3,
			String[] params) {
		Log.i(TAG, "loginResult: " + result + ", " + arg1 + ", " + arg2 + ", " + arg3 + ", "
				+ Arrays.toString(params));
	}

	public static void reLogin() {
		Log.i(TAG, "reLogin");
	}
}
