/*
 * Initializes the HuoUnion SDK and routes each SDK callback to the matching QuickSDK adapter: init
 * and exit results stay in this class, login and logout go to UserAdapter, and pay results go to
 * PayAdapter. init registers a single callback object for all of these, so login, pay and exit
 * results can only arrive after init has been called. Each success or failure method passes its
 * result to the matching QuickSDK notifier when one is registered; otherwise it only logs. exit
 * asks the SDK to quit and leaves the outcome to onExitGameResult.
 */
package com.quicksdk.apiadapter.jiuchengkeji;

import android.app.Activity;
import android.util.Log;

import com.huosdk.huounion.sdk.HuoUnionHelper;
import com.huosdk.huounion.sdk.domain.pojo.UserToken;
import com.huosdk.huounion.sdk.plugin.IHuoUnionSDKCallback;
import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.ISdkAdapter;
import com.quicksdk.ex.ExCollector;
import com.quicksdk.ex.ExNode;
import com.quicksdk.utility.AppConfig;

import java.io.PrintWriter;
import java.io.StringWriter;

public class SdkAdapter implements ISdkAdapter {


	/**
	 * Copied from ActivityAdapter.logTag when this class is first loaded, so it keeps whatever
	 * value the tag had at that moment.
	 */
	static String logTag = ActivityAdapter.logTag;
	public static boolean loggedIn;

	public static SdkAdapter getInstance() {
		return AdapterHolder.instance;
	}

	// The initialization is triggered when necessary
	private static class AdapterHolder {
		static SdkAdapter instance = new SdkAdapter();

		private AdapterHolder() {
		}
	}

	@Override
	public void init(final Activity activity) {
		Log.d(logTag, "init");
		try {

			final String orientation = AppConfig.getInstance().getConfigValue(
					"screenOrientation");
			// The comparison ignores case, so "Landscape" selects landscape and any other value
			// selects portrait; a missing config value makes this throw, and the catch below
			// reports that as an init failure.
			boolean isLandscape = orientation
					.compareToIgnoreCase("landscape") == 0;

			HuoUnionHelper.getInstance().init(activity, new IHuoUnionSDKCallback() {

                @Override
                public void onInitResult(int code, String msg) {
                    // Code 1 is the only success code; any other code passes the SDK's message on
                    // as the failure reason.
                    if (code == 1) {
                        initSuccessed();
                    } else {
                        initFailed(msg);
                    }
                }

                @Override
                public void onLoginSuccess(final UserToken result){
                    loggedIn=true;
					HuoUnionHelper.getInstance().showFloatButton();//显示浮标
                    // Shows the float button first, then passes cp_mem_id, an empty string and
                    // cp_user_token on to UserAdapter.loginSuccessed.
                    UserAdapter.getInstance().loginSuccessed(activity,result.cp_mem_id,"",result.cp_user_token);
                }
                @Override
                public void onLoginFail(int code, String msg) {
                    UserAdapter.getInstance().loginFailed(msg);
                }


                @Override
                public void onLogoutFinished(int resultCode) {
					// Hides the float button before telling UserAdapter that logout finished,
					// mirroring the show step on login.
					HuoUnionHelper.getInstance().hideFloatButton();//隐藏浮标
                    UserAdapter.getInstance().logoutSuccessed();
                }


                @Override
                public void onPaySuccess() {
                    PayAdapter.getInstance().paySuccessed();
                }

                @Override
                public void onPayFail(int code, String msg) {
                    PayAdapter.getInstance().payFailed(msg);
                }


                @Override
                public void onExitGameResult(int code) {
                    // Code 1 reports exit success, -1 shows the SDK's default exit panel without
                    // notifying QuickSDK, and any other code reports a failure with an empty
                    // message.
                    if (code == 1) {
                        exitSuccessed();
                    } else if (code == -1) {
						//显示 SDK 默认退出面板
                        HuoUnionHelper.getInstance().showDefaultExitUI();
                    } else {
                        exitFailed("");
                    }
                }

                @Override
                public void submitRoleEventResult(int code, String msg) {
                    // The role-event result is only logged; it is never passed on to QuickSDK.
                    if (code == 1) {
                        Log.d(logTag,"submitRoleEventResult success!");
                    } else {
                        Log.d(logTag,"submitRoleEventResult fail!");
                    }
                }
            }, isLandscape);

		} catch (Exception e) {
			// The exception is sent to ExCollector under the INIT node before the QuickSDK init
			// notifier is told about the failure.
			ExCollector.reportError(e,ExNode.INIT);
			initFailed(e);
		}


	}

	/**
	 * 初始化成功
	 */
	public void initSuccessed() {
		Log.d(logTag, "init successed");
		if (QuickSDK.getInstance().getInitNotifier() != null) {
			QuickSDK.getInstance().getInitNotifier().onSuccess();
		}
	}

	/**
	 * 打印异常堆栈
	 */
	public static void printThrowableInfo(Throwable t) {
		Log.e(logTag, "====printThrowableInfo begin====");
		// The stack trace is written into a StringWriter so it can be logged as one message
		// between the begin and end markers.
		StringWriter stringWriter = new StringWriter();
		PrintWriter writer = new PrintWriter(stringWriter);
		t.printStackTrace(writer);
		Log.e(logTag, stringWriter.toString());
		Log.e(logTag, "====printThrowableInfo end====");
	}

	/**
	 * 初始化失败，通知 QuickSDK 的初始化回调。
	 *
	 * @param t
	 *            错误异常
	 */
	public void initFailed(Throwable t) {
		Log.e(logTag, "init failed");
		printThrowableInfo(t);
		// Unlike the String overload, this passes t.getMessage() on unchanged, so a null message
		// is not replaced with "".
		if (QuickSDK.getInstance().getInitNotifier() != null) {
			QuickSDK.getInstance().getInitNotifier()
					.onFailed(t.getMessage(), "");
		}
	}

	/**
	 * 初始化失败，通知 QuickSDK 的初始化回调。
	 *
	 * @param msg
	 *            错误信息
	 */
	public void initFailed(String msg) {
		Log.e(logTag, "init failed:" + msg);
		if (QuickSDK.getInstance().getInitNotifier() != null) {
			QuickSDK.getInstance().getInitNotifier()
					.onFailed(msg == null ? "" : msg, "");
		}
	}
	/**
	 * Nothing in this class assigns this field after it is initialized, so isShowExitDialog always
	 * returns true.
	 */
	private boolean showExitDialog = true;

	/**
	 * 是否显示退出界面
	 */
	@Override
	public boolean isShowExitDialog() {
		return showExitDialog;
	}

	@Override
	public void exit(final Activity activity) {
		Log.d(logTag, "exit");
		try {

			// The exit result arrives through onExitGameResult on the callback registered in init;
			// this block only reports exceptions thrown by the call itself.
			HuoUnionHelper.getInstance().exitGame();
		} catch (Exception e) {
			ExCollector.reportError(e,ExNode.EXIT);
			exitFailed(e);
		}

	}

	/**
	 * 退出成功
	 */
	public void exitSuccessed() {
		Log.d(logTag, "exit successed");
		// Like every other notify method here, it skips the call when no exit notifier is
		// registered, so the result is then only logged.
		if (QuickSDK.getInstance().getExitNotifier() != null) {
			QuickSDK.getInstance().getExitNotifier().onSuccess();
		}
	}

	/**
	 * 退出出错，通知 QuickSDK 的退出回调。
	 *
	 * @param t
	 *            错误异常
	 */
	public void exitFailed(Throwable t) {
		Log.e(logTag, "exit failed");
		printThrowableInfo(t);
		if (QuickSDK.getInstance().getExitNotifier() != null) {
			QuickSDK.getInstance().getExitNotifier()
					.onFailed(t.getMessage(), "");
		}
	}

	/**
	 * 退出出错，通知 QuickSDK 的退出回调。
	 *
	 * @param msg
	 *            错误信息
	 */
	public void exitFailed(String msg) {
		Log.e(logTag, "exit failed :" + msg);
		if (QuickSDK.getInstance().getExitNotifier() != null) {
			QuickSDK.getInstance().getExitNotifier()
					.onFailed(msg == null ? "" : msg, "");
		}
	}


	@Override
	public void checkUpdate(Activity activity) {

	}

	@Override
	public String getSdkSubVersion() {
		return "2";
	}

	@Override
	public String getChannelSdkVersion() {
		return "1.02";
	}

}
