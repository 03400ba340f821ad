/*
 * Stand-in for QuickSDK's User: passes login, logout and role reports on to the channel's user
 * adapter.
 */
package com.quicksdk;

import android.app.Activity;

import com.quicksdk.apiadapter.IUserAdapter;
import com.quicksdk.entity.GameRoleInfo;

public class User {
	private static final User instance = new User();

	public static User getInstance() {
		return instance;
	}

	private static IUserAdapter userAdapter() {
		return QuickSdkApplication.getAdapterFactory().adtUser();
	}

	public void login(Activity activity) {
		userAdapter().login(activity);
	}

	public void logout(Activity activity) {
		userAdapter().logout(activity);
	}

	public void setGameRoleInfo(Activity activity, GameRoleInfo roleInfo, boolean isCreate) {
		userAdapter().setGameRoleInfo(activity, roleInfo, isCreate);
	}
}
