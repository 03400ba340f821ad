/*
 * Stand-in for the HuoUnion SDK's entry point, a sign-in and billing service that can't be had
 * here. Each call is answered through the callback given to init, posted to the main looper after
 * the call has returned, as the SDK's network answer would come. Login gives a new member id and
 * a new random token each time; pay is always answered unpaid; the exit panel is a plain dialog;
 * the float button and the activity events are only logged.
 */
package com.huosdk.huounion.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.huosdk.huounion.sdk.domain.pojo.UserToken;
import com.huosdk.huounion.sdk.pay.Order;
import com.huosdk.huounion.sdk.plugin.IHuoUnionSDKCallback;

import java.util.UUID;

public class HuoUnionHelper {
	private static final String TAG = "HuoUnion";
	private static final HuoUnionHelper instance = new HuoUnionHelper();
	private static int lastMemberId = 0;
	private Activity activity;
	private IHuoUnionSDKCallback callback;

	public static HuoUnionHelper getInstance() {
		return instance;
	}

	private void answer(Runnable answer) {
		new Handler(Looper.getMainLooper()).post(answer);
	}

	public void init(Activity activity, final IHuoUnionSDKCallback callback, boolean isLandscape) {
		Log.i(TAG, "init, landscape: " + isLandscape);
		this.activity = activity;
		this.callback = callback;
		answer(new Runnable() {
			public void run() {
				callback.onInitResult(1, "init success");
			}
		});
	}

	public void login() {
		final UserToken token = new UserToken();
		token.cp_mem_id = String.valueOf(++lastMemberId);
		token.cp_user_token = UUID.randomUUID().toString();
		Log.i(TAG, "login: " + token.cp_mem_id + ", " + token.cp_user_token);
		answer(new Runnable() {
			public void run() {
				callback.onLoginSuccess(token);
			}
		});
	}

	public void logout() {
		Log.i(TAG, "logout");
		answer(new Runnable() {
			public void run() {
				callback.onLogoutFinished(1);
			}
		});
	}

	public void submitRoleEvent(String serverId, String serverName, String roleId,
			String roleName, String roleLevel, String roleCreateTime) {
		Log.i(TAG, "submitRoleEvent: serverId=" + serverId + ", serverName=" + serverName
				+ ", roleId=" + roleId + ", roleName=" + roleName + ", roleLevel=" + roleLevel
				+ ", roleCreateTime=" + roleCreateTime);
		answer(new Runnable() {
			public void run() {
				callback.submitRoleEventResult(1, "");
			}
		});
	}

	public void pay(Order order) {
		Log.i(TAG, "pay: " + order);
		answer(new Runnable() {
			public void run() {
				callback.onPayFail(-1, "not paid");
			}
		});
	}

	public void exitGame() {
		Log.i(TAG, "exitGame");
		answer(new Runnable() {
			public void run() {
				callback.onExitGameResult(-1);
			}
		});
	}

	public void showDefaultExitUI() {
		new AlertDialog.Builder(activity).setMessage("Exit the game?")
				.setPositiveButton("Exit", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						callback.onExitGameResult(1);
					}
				}).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						callback.onExitGameResult(0);
					}
				}).show();
	}

	public void showFloatButton() {
		Log.i(TAG, "showFloatButton");
	}

	public void hideFloatButton() {
		Log.i(TAG, "hideFloatButton");
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.i(TAG, "onActivityResult: " + requestCode + ", " + resultCode);
	}

	public void onNewIntent(Intent intent) {
		Log.i(TAG, "onNewIntent");
	}

	public void onRestart() {
		Log.i(TAG, "onRestart");
	}
}
