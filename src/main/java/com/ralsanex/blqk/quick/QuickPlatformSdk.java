/*
 * Bridges the Cocos2d-x game's platform interface to QuickSDK. The game calls the _Qd methods
 * through PlatformHelper, and this class forwards them to QuickSDK's User and Payment singletons.
 * Notifiers registered once in _Qdinit carry SDK events back to the game through PlatformHelper.
 * Construction must come first, because it stores the activity that every later call uses and
 * reads the product keys. The static login_flag and has_login are shared by the notifiers and the
 * logout and role-info methods.
 */
package com.ralsanex.blqk.quick;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.quicksdk.Extend;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

import org.cocos2dx.lib.IQdSDKAbstract;
import org.cocos2dx.lib.PlatformHelper;

public class QuickPlatformSdk implements IQdSDKAbstract {
	private static final String TAG = QuickPlatformSdk.class.getName();
	private Activity mContext = null;
	private int mLoginState = 0;
	// Guards against triggering reLogin/logout more than once until the next login succeeds
	private static int login_flag = 0;
	/**
	 * Cleared by _Qdlogout and set by the first _QdsetUserInfo afterwards, so only that first role
	 * report can pass true to setGameRoleInfo.
	 */
	private static boolean has_login = false;
	/**
	 * Last role level given to _QdsetUserInfo, reused by _QdopenPay; it stays 0 if no role was
	 * reported.
	 */
	private int gameUserLevel = 0;

	public QuickPlatformSdk(Activity activity) {
		_Qdinit(activity);
	}

	@Override
	public void _Qdinit(Activity activity) {
		this.mContext = activity;
		// getMetaData reads through mContext, so mContext must be assigned before these reads; a
		// missing key yields an empty string, not null.
		product_code = getMetaData("product_code");
		product_key = getMetaData("product_key");
		Log.i(TAG, "product_code=" + product_code + "&&product_key="
				+ product_key);
		Sdk.getInstance().init(this.mContext, product_code, product_key);
		QuickSDK.getInstance().setInitNotifier(new InitNotifier() {
			@Override
			public void onSuccess() {
				Log.i(TAG, "初始化成功");
			}

			@Override
			public void onFailed(String message, String arg1) {
				Log.i(TAG, "初始化失败");
			}
		});

		QuickSDK.getInstance().setLoginNotifier(new LoginNotifier() {
			@Override
			public void onSuccess(UserInfo userInfo) {
				Log.i(TAG, "登录成功");
				String uid = userInfo.getUID();
				String token = userInfo.getToken();
				String username = userInfo.getUserName();
				final int channelId = Extend.getInstance().getChannelType();
				// Flat key/value pairs: each even index holds a key and the next entry holds its
				// value, with the channel id turned into text.
				final String paramUser[] = new String[] { "uid", uid,
						"username", username, "token", token, "channelId",
						"" + channelId };
				Log.i(TAG, "uid=" + uid + "&username=" + username
						+ "&channelId=" + channelId);
				PlatformHelper.loginResult(1, "", "", "", paramUser);
				login_flag = 0;
			}

			@Override
			public void onFailed(String message, String arg1) {
			}

			@Override
			public void onCancel() {
			}
		});

		QuickSDK.getInstance().setLogoutNotifier(new LogoutNotifier() {
			@Override
			public void onSuccess() {
				// Example: after a login the flag is 0, so a logout raised from the SDK side calls
				// reLogin and sets the flag to 1. If the game itself called _Qdlogout, the flag is
				// already 1 and no reLogin follows.
				if (login_flag < 1) {
					PlatformHelper.reLogin();
					login_flag++;
				}
			}

			@Override
			public void onFailed(String message, String arg1) {
			}
		});

		QuickSDK.getInstance().setSwitchAccountNotifier(
				new SwitchAccountNotifier() {

					@Override
					public void onSuccess(UserInfo userInfo) {
						if (login_flag < 1) {
							PlatformHelper.reLogin();
							login_flag++;
						}
					}

					@Override
					public void onFailed(String message, String arg1) {

					}

					@Override
					public void onCancel() {

					}
				});

		// 设置支付回调
		QuickSDK.getInstance().setPayNotifier(new PayNotifier() {

			@Override
			public void onSuccess(String arg0, String arg1, String arg2) {
			}

			@Override
			public void onFailed(String arg0, String arg1, String arg2) {
			}

			@Override
			public void onCancel(String arg0) {
			}
		});

		QuickSDK.getInstance().setExitNotifier(new ExitNotifier() {
			@Override
			public void onFailed(String message, String arg1) {
			}

			@Override
			public void onSuccess() {
				// XiaZhiGuMainActivity finishes itself in onNewIntent when it sees this exit
				// extra; the process is then ended at once.
				Intent i = new Intent(mContext, XiaZhiGuMainActivity.class);
				i.putExtra("exit", true);
				mContext.startActivity(i);
				System.exit(0);
			}
		});
	}

	@Override
	public void _Qdlogin(String arg0, String arg1, String arg2, Object arg3) {

	}

	@Override
	public void _Qdexit() {
	}

	@Override
	public void _Qdlogout(String arg0) {
		has_login = false;
		// Raising the flag before the SDK logout means a logout notification caused by this call
		// does not invoke reLogin; repeated calls before the next login do nothing.
		if (login_flag < 1) {
			login_flag++;
			User.getInstance().logout(mContext);
		}
	}

	@Override
	public void _QdopenLogin() {
		// Posted to the UI thread so the SDK login starts there, whatever thread the game calls
		// from.
		mContext.runOnUiThread(new Runnable() {
			public void run() {
				User.getInstance().login(mContext);
			}
		});
	}

	@Override
	public void _QdsetUserInfo(int conditionType, int roleServerID,
			int roleId, String arg3, String arg4,
			String serverName, String playerName, int roleLevel,
			String roleCreateTime) {
		gameUserLevel = roleLevel;
		// Only the part before the first underscore is sent, so "123_456" becomes "123"; a string
		// without underscores is sent whole.
		final String roleInfoTime[] = roleCreateTime.split("_");
		mContext.runOnUiThread(new Runnable() {
			public void run() {
				GameRoleInfo gameRoleInfo = new GameRoleInfo();
				gameRoleInfo.setServerID("" + roleServerID);
				gameRoleInfo.setServerName(serverName);
				gameRoleInfo.setGameRoleName(playerName);
				gameRoleInfo.setGameRoleID("" + roleId);
				gameRoleInfo.setGameUserLevel("" + roleLevel);
				gameRoleInfo.setRoleCreateTime(roleInfoTime[0]);// 角色创建时间
				// Only the first report since startup or since a logout can pass true, and only
				// when the role is at level 1; every later report passes false.
				if (!has_login) {
					has_login = true;
					if (roleLevel == 1) {
						User.getInstance().setGameRoleInfo(mContext,
								gameRoleInfo, true);
					} else {
						User.getInstance().setGameRoleInfo(mContext,
								gameRoleInfo, false);
					}
				} else {
					User.getInstance().setGameRoleInfo(mContext, gameRoleInfo,
							false);
				}
			}
		});
	}

	/**
	 * Builds a display name for a goods id. Ids 9 and 10 have fixed names; any other id joins
	 * amount, unit and price, so 60, "元宝", 6 gives "60元宝(6元)".
	 */
	public String getProductName(int id, int goodAmount, String amountName,
			int rmb) {
		String productName = null;
		switch (id) {
		case 9:
			productName = "豪华套餐(50元)";
			break;
		case 10:
			productName = "至尊套餐(500元)";
			break;
		default:
			productName = goodAmount + amountName + "(" + rmb + "元)";
			break;
		}
		return productName;
	}

	@Override
	public void _QdopenPay(int rid, int vm, int rmb, int reserved, int sid,
			int rptrId, String rpt, String extraStr, String serverName,
			String moneyName, float rate, String roleName, String customdata,
			String token, String extraStr4, String extraStr5) {
		mContext.runOnUiThread(new Runnable() {
			public void run() {
				GameRoleInfo gameRoleInfo = new GameRoleInfo();
				gameRoleInfo.setServerID("" + sid);
				gameRoleInfo.setServerName(serverName);
				gameRoleInfo.setGameRoleName(roleName);
				gameRoleInfo.setGameRoleID("" + rptrId);
				// The level comes from the last _QdsetUserInfo call, or is 0 if none has been made
				// yet.
				gameRoleInfo.setGameUserLevel("" + gameUserLevel);

				OrderInfo orderInfo = new OrderInfo();
				// The game's customdata becomes the CP order id, vm becomes the count and rmb the
				// amount; rid is sent as the goods id.
				orderInfo.setCpOrderID(customdata);
				orderInfo.setGoodsName(moneyName);
				orderInfo.setCount(vm);
				orderInfo.setAmount(rmb);
				orderInfo.setGoodsID("" + rid);
				orderInfo.setExtrasParams("");
				orderInfo.setGoodsDesc("元宝套餐");
				Payment.getInstance().pay(mContext, orderInfo, gameRoleInfo);
			}
		});

	}

	@Override
	public void _QdSendStatistic(int level, String extra) {
	}

	@Override
	public void _QdopenUserPanel() {
	}

	@Override
	public int _QdgetLoginState(String extra) {
		return 0;
	}

	@Override
	public String _QdgetPlatformAppId() {
		return "";
	}

	@Override
	public String _QdgetChannelId() {
		return "";
	}

	@Override
	public String _QdgetError(String extra) {
		return null;
	}

	public String getMetaData(String key) {
		String out = null;
		ApplicationInfo appInfo = null;
		try {
			appInfo = mContext.getPackageManager().getApplicationInfo(
					mContext.getPackageName(), PackageManager.GET_META_DATA);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		Object value = appInfo.metaData.get(key);
		if (value == null) {
			out = "";
			Log.e(TAG, "METADATA " + key + "　Not Found!");
		} else {
			// Meta-data values that are not strings, such as integers, are turned into text with
			// String.valueOf.
			out = String.valueOf(value);
		}
		return out;
	}

	/**
	 * These are static, so the codes read by the latest _Qdinit are shared by all instances; they
	 * are empty until then.
	 */
	protected static String product_code = "";
	protected static String product_key = "";

}
