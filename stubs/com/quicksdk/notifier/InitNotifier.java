/*
 * Stand-in for QuickSDK's init notifier: the channel's init result, told to the game.
 */
package com.quicksdk.notifier;

public interface InitNotifier {
	void onSuccess();

	void onFailed(String message, String trace);
}
