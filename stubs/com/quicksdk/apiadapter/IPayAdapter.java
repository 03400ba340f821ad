/*
 * Stand-in for QuickSDK's pay adapter interface: a channel's payment.
 */
package com.quicksdk.apiadapter;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

public interface IPayAdapter {
	String getPayParams();

	void pay(Activity activity, String userID, String channelUserId, OrderInfo orderInfo,
			GameRoleInfo roleInfo);

	void charge(Activity main, OrderInfo orderInfo, GameRoleInfo roleInfo);
}
