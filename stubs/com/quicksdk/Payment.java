/*
 * Stand-in for QuickSDK's Payment: passes a pay on to the channel's pay adapter with the
 * logged-in user's uid, or null when no user is logged in.
 */
package com.quicksdk;

import android.app.Activity;

import com.quicksdk.apiadapter.IAdapterFactory;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;

public class Payment {
	private static final Payment instance = new Payment();

	public static Payment getInstance() {
		return instance;
	}

	public void pay(Activity activity, OrderInfo orderInfo, GameRoleInfo roleInfo) {
		IAdapterFactory adapters = QuickSdkApplication.getAdapterFactory();
		UserInfo user = adapters.adtUser().getUserInfo(activity);
		String uid = user == null ? null : user.getUID();
		adapters.adtPay().pay(activity, uid, uid, orderInfo, roleInfo);
	}
}
