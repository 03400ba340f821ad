/*
 * Stand-in for QuickSDK's Extend: the channel type set in assets/quicksdk.properties.
 */
package com.quicksdk;

import com.quicksdk.utility.AppConfig;

public class Extend {
	private static final Extend instance = new Extend();

	public static Extend getInstance() {
		return instance;
	}

	public int getChannelType() {
		return AppConfig.getInstance().getChannelType();
	}
}
