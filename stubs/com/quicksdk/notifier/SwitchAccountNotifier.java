/*
 * Stand-in for QuickSDK's switch-account notifier: a user switched on the channel's side, told to the game.
 */
package com.quicksdk.notifier;

import com.quicksdk.entity.UserInfo;

public interface SwitchAccountNotifier {
	void onSuccess(UserInfo userInfo);

	void onFailed(String message, String trace);

	void onCancel();
}
