/*
 * Stand-in for QuickSDK's logout notifier: the channel's logout result, told to the game.
 */
package com.quicksdk.notifier;

public interface LogoutNotifier {
	void onSuccess();

	void onFailed(String message, String trace);
}
