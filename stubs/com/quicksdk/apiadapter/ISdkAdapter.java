/*
 * Stand-in for QuickSDK's SDK adapter interface: a channel's init, exit and versions.
 */
package com.quicksdk.apiadapter;

import android.app.Activity;

public interface ISdkAdapter {
	void init(Activity activity);

	boolean isShowExitDialog();

	void exit(Activity activity);

	void checkUpdate(Activity activity);

	String getSdkSubVersion();

	String getChannelSdkVersion();
}
