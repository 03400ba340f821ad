/*
 * Stand-in for QuickSDK's error collector: logs a channel's error with the call it arose in.
 */
package com.quicksdk.ex;

import android.util.Log;

public class ExCollector {
	public static void reportError(Throwable t, ExNode node) {
		Log.e("QuickSDK", "error in " + node, t);
	}
}
