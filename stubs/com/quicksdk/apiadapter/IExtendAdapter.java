/*
 * Stand-in for QuickSDK's extension adapter interface: channel commands beyond the common calls.
 */
package com.quicksdk.apiadapter;

import android.app.Activity;

public interface IExtendAdapter {
	String callFunction(Activity activity, int cmd);

	boolean isFunctionSupported(int cmd);
}
