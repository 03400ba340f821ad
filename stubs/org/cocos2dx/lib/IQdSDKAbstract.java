/*
 * Stand-in for the native game's platform interface: the calls that the game makes on the
 * platform bridge.
 */
package org.cocos2dx.lib;

import android.app.Activity;

public interface IQdSDKAbstract {
	void _Qdinit(Activity activity);

	void _Qdlogin(String arg0, String arg1, String arg2, Object arg3);

	void _Qdexit();

	void _Qdlogout(String arg0);

	void _QdopenLogin();

	void _QdsetUserInfo(int conditionType, int roleServerID, int roleId, String arg3,
			String arg4, String serverName, String playerName, int roleLevel,
			String roleCreateTime);

	void _QdopenPay(int rid, int vm, int rmb, int reserved, int sid, int rptrId, String rpt,
			String extraStr, String serverName, String moneyName, float rate, String roleName,
			String customdata, String token, String extraStr4, String extraStr5);

	void _QdSendStatistic(int level, String extra);

	void _QdopenUserPanel();

	int _QdgetLoginState(String extra);

	String _QdgetPlatformAppId();

	String _QdgetChannelId();

	String _QdgetError(String extra);
}
