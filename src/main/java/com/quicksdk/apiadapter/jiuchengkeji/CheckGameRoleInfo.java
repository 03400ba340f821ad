/*
 * Checks a QuickSDK role report and submits it to the HuoUnion SDK. A missing role, or a role
 * without its server id, role id or role name, is refused with an exception that names the missing
 * field, and nothing is submitted. The SDK's answer arrives later through SdkAdapter's
 * submitRoleEventResult.
 */
package com.quicksdk.apiadapter.jiuchengkeji;

import android.text.TextUtils;

import com.huosdk.huounion.sdk.HuoUnionHelper;
import com.quicksdk.entity.GameRoleInfo;

public class CheckGameRoleInfo {

	public static void setGameRoleInfo(GameRoleInfo roleInfo) {
		if (roleInfo == null) {
			throw new IllegalArgumentException("gameRoleInfo is null");
		}
		checkNotEmpty("serverID", roleInfo.getServerID());
		checkNotEmpty("gameRoleID", roleInfo.getGameRoleID());
		checkNotEmpty("gameRoleName", roleInfo.getGameRoleName());
		HuoUnionHelper.getInstance().submitRoleEvent(roleInfo.getServerID(),
				roleInfo.getServerName(), roleInfo.getGameRoleID(), roleInfo.getGameRoleName(),
				roleInfo.getGameUserLevel(), roleInfo.getRoleCreateTime());
	}

	private static void checkNotEmpty(String field, String value) {
		if (TextUtils.isEmpty(value)) {
			throw new IllegalArgumentException(field + " is empty");
		}
	}
}
