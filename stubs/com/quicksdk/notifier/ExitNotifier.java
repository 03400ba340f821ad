/*
 * Stand-in for QuickSDK's exit notifier: the channel's exit result, told to the game.
 */
package com.quicksdk.notifier;

public interface ExitNotifier {
	void onSuccess();

	void onFailed(String message, String trace);
}
