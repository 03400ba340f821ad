/*
 * Drives login and logout under Robolectric through the game's bridge and through HuoUnionHelper,
 * then checks the ShadowLog entries and the user that UserAdapter keeps. HuoUnionHelper posts each
 * answer to the main looper, so every call is followed by Game.idle before anything is checked.
 */
package com.ralsanex.blqk.quick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.huosdk.huounion.sdk.HuoUnionHelper;
import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.jiuchengkeji.UserAdapter;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.LoginNotifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Login and logout, from the game's bridge to the HuoUnion SDK and back. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

	@Test
	public void loginReachesTheGameAndFailureReachesTheLoginNotifier() throws Exception {
		// Game.start idles once, so the posted init answer has already arrived before the first
		// login.
		ActivityController<XiaZhiGuMainActivity> main = Game.start();
		List<String> results = new ArrayList<>();
		// Each login gets the next member id from a static counter and a random token, so the two
		// recorded results must differ.
		for (int i = 0; i < 2; i++) {
			Game.bridge()._QdopenLogin();
			// The login answer is posted, so it only reaches UserAdapter.loginSuccessed once the
			// looper idles.
			Game.idle();
			UserInfo user = UserAdapter.getInstance().getUserInfo(main.get());
			List<String> huoUnion = Game.logs("HuoUnion");
			assertTrue(huoUnion.contains("login: " + user.getUID() + ", " + user.getToken()));
			// ShadowLog keeps every PlatformHelper entry since the start, so index i picks this
			// pass's loginResult.
			String result = Game.logs("PlatformHelper").get(i);
			assertEquals("loginResult: 1, , , , [uid, " + user.getUID() + ", username, , token, "
					+ user.getToken() + ", channelId, 1]", result);
			results.add(result);
		}
		assertNotEquals(results.get(0), results.get(1));

		// After clearing, only the stop and restart are logged: the float button is hidden on stop
		// and shown again on resume, with onRestart in between.
		ShadowLog.clear();
		main.pause().stop();
		main.restart().resume();
		assertEquals(List.of("hideFloatButton", "onRestart", "showFloatButton"), Game.logs("HuoUnion"));

		final List<String> failures = new ArrayList<>();
		// Only onFailed records; the stored callback is called directly and synchronously, so no
		// idle is needed before the check.
		QuickSDK.getInstance().setLoginNotifier(new LoginNotifier() {
			public void onSuccess(UserInfo userInfo) {
			}

			public void onFailed(String message, String trace) {
				failures.add(message);
			}

			public void onCancel() {
			}
		});
		Game.huoUnionCallback().onLoginFail(-1, "network error");
		assertEquals(List.of("network error"), failures);
	}

	@Test
	public void gameLogoutEndsWithoutReLoginAndSdkLogoutReLoginsOnce() {
		ActivityController<XiaZhiGuMainActivity> main = Game.start();
		Game.bridge()._QdopenLogin();
		Game.idle();
		ShadowLog.clear();
		// The first game logout calls HuoUnion's logout, and its posted answer runs
		// logoutSuccessed, which clears the user.
		Game.bridge()._Qdlogout("");
		Game.idle();
		assertNull(UserAdapter.getInstance().getUserInfo(main.get()));
		// A second game logout with no user must add nothing: the HuoUnion log holds a single
		// logout and a single hideFloatButton, and the bridge never asks for reLogin.
		Game.bridge()._Qdlogout("");
		Game.idle();
		assertEquals(List.of("logout", "hideFloatButton"), Game.logs("HuoUnion"));
		assertFalse(Game.logs("PlatformHelper").contains("reLogin"));

		ShadowLog.clear();
		main.pause().stop();
		main.restart().resume();
		// After a game logout, a restart passes on onRestart only, without hiding or showing the
		// float button.
		assertEquals(List.of("onRestart"), Game.logs("HuoUnion"));

		Game.bridge()._QdopenLogin();
		Game.idle();
		// Calling the SDK's logout directly stands for a logout begun in the SDK itself; of the
		// two, only one may lead to reLogin.
		HuoUnionHelper.getInstance().logout();
		Game.idle();
		HuoUnionHelper.getInstance().logout();
		Game.idle();
		assertNull(UserAdapter.getInstance().getUserInfo(main.get()));
		assertEquals(1, Collections.frequency(Game.logs("PlatformHelper"), "reLogin"));
	}
}
