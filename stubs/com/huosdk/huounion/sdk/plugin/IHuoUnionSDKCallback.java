/*
 * Stand-in for the HuoUnion SDK's callback: the answers to the calls made on HuoUnionHelper.
 */
package com.huosdk.huounion.sdk.plugin;

import com.huosdk.huounion.sdk.domain.pojo.UserToken;

public interface IHuoUnionSDKCallback {
	void onInitResult(int code, String msg);

	void onLoginSuccess(UserToken result);

	void onLoginFail(int code, String msg);

	void onLogoutFinished(int resultCode);

	void onPaySuccess();

	void onPayFail(int code, String msg);

	void onExitGameResult(int code);

	void submitRoleEventResult(int code, String msg);
}
