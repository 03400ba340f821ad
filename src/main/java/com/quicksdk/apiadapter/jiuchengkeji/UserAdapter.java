/*
 * Turns QuickSDK's login, logout and role reports into HuoUnion SDK calls and keeps the logged-in
 * user. The login and logout results arrive later from SdkAdapter's SDK callback, which calls
 * loginSuccessed, loginFailed or logoutSuccessed; each passes the result to the matching QuickSDK
 * notifier when one is registered. getUserInfo is null until a login succeeds and again after a
 * logout.
 */
package com.quicksdk.apiadapter.jiuchengkeji;

import android.app.Activity;
import android.util.Log;

import com.huosdk.huounion.sdk.HuoUnionHelper;
import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.IUserAdapter;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.ex.ExCollector;
import com.quicksdk.ex.ExNode;

public class UserAdapter implements IUserAdapter {

	public static UserAdapter getInstance() {
		return AdapterHolder.instance;
	}

	// The initialization is triggered when necessary
	private static class AdapterHolder {
		static UserAdapter instance = new UserAdapter();

		private AdapterHolder() {
		}
	}

	/** 用户接口里的日志输出 TAG */
	private String logTag = ActivityAdapter.logTag;
	/** 已登录的用户信息，未登录时为 null */
	private UserInfo userInfo;

	@Override
	public void login(Activity activity) {
		Log.d(logTag, "login");
		try {
			HuoUnionHelper.getInstance().login();
		} catch (Exception e) {
			ExCollector.reportError(e, ExNode.LOGIN);
			loginFailed(e.getMessage());
		}
	}

	@Override
	public void logout(Activity activity) {
		Log.d(logTag, "logout");
		try {
			HuoUnionHelper.getInstance().logout();
		} catch (Exception e) {
			ExCollector.reportError(e, ExNode.LOGOUT);
			logoutFailed(e.getMessage());
		}
	}

	@Override
	public UserInfo getUserInfo(Activity activity) {
		return userInfo;
	}

	@Override
	public void setGameRoleInfo(Activity activity, GameRoleInfo roleInfo, boolean isCreate) {
		Log.d(logTag, "setGameRoleInfo, isCreate: " + isCreate);
		try {
			CheckGameRoleInfo.setGameRoleInfo(roleInfo);
		} catch (Exception e) {
			ExCollector.reportError(e, ExNode.SET_GAME_ROLE_INFO);
		}
	}

	/**
	 * 登录成功
	 */
	public void loginSuccessed(Activity activity, String uid, String userName, String token) {
		Log.d(logTag, "login successed, uid: " + uid);
		UserInfo user = new UserInfo();
		user.setUID(uid);
		user.setUserName(userName);
		user.setToken(token);
		this.userInfo = user;
		if (QuickSDK.getInstance().getLoginNotifier() != null) {
			QuickSDK.getInstance().getLoginNotifier().onSuccess(user);
		}
	}

	/**
	 * 登录失败
	 *
	 * @param msg
	 *            失败的原因
	 */
	public void loginFailed(String msg) {
		Log.e(logTag, "login failed: " + msg);
		if (QuickSDK.getInstance().getLoginNotifier() != null) {
			QuickSDK.getInstance().getLoginNotifier().onFailed(msg == null ? "" : msg, "");
		}
	}

	/**
	 * 注销成功
	 */
	public void logoutSuccessed() {
		Log.d(logTag, "logout successed");
		this.userInfo = null;
		SdkAdapter.loggedIn = false;
		if (QuickSDK.getInstance().getLogoutNotifier() != null) {
			QuickSDK.getInstance().getLogoutNotifier().onSuccess();
		}
	}

	/**
	 * 注销失败
	 *
	 * @param msg
	 *            失败的原因
	 */
	public void logoutFailed(String msg) {
		Log.e(logTag, "logout failed: " + msg);
		if (QuickSDK.getInstance().getLogoutNotifier() != null) {
			QuickSDK.getInstance().getLogoutNotifier().onFailed(msg == null ? "" : msg, "");
		}
	}
}
