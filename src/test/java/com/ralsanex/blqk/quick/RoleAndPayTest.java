/*
 * Sends role reports and pays through the game's bridge and checks what reaches HuoUnion's log and
 * the QuickSDK pay notifier. HuoUnionHelper answers every pay as unpaid through the main looper,
 * so a success is given by calling the stored callback directly. The last test calls PayAdapter
 * and the bridge's product names directly.
 */
package com.ralsanex.blqk.quick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.jiuchengkeji.PayAdapter;
import com.quicksdk.apiadapter.jiuchengkeji.UserAdapter;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.notifier.PayNotifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** Role reports and pays, from the game's bridge to the HuoUnion SDK and back. */
@RunWith(RobolectricTestRunner.class)
public class RoleAndPayTest {
	/**
	 * Each pay answer becomes one line here, in the order it arrives.
	 */
	private final List<String> payResults = new ArrayList<>();

	private void recordPayResults() {
		// Registering replaces any earlier pay notifier; cancels are not recorded.
		QuickSDK.getInstance().setPayNotifier(new PayNotifier() {
			public void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams) {
				payResults.add("success " + sdkOrderID + " " + cpOrderID);
			}

			public void onFailed(String cpOrderID, String message, String trace) {
				payResults.add("failed " + cpOrderID + " " + message);
			}

			public void onCancel(String cpOrderID) {
			}
		});
	}

	@Test
	public void roleReportReachesHuoUnionAndAnIncompleteRoleIsRefused() {
		Game.start();
		ShadowLog.clear();
		// The creation time "1700000000_99" must reach HuoUnion as 1700000000, without the part
		// after the underscore.
		Game.bridge()._QdsetUserInfo(0, 7, 42, "", "", "S7", "Hero", 3, "1700000000_99");
		Game.idle();
		assertEquals(List.of("submitRoleEvent: serverId=7, serverName=S7, roleId=42, roleName=Hero,"
				+ " roleLevel=3, roleCreateTime=1700000000"), Game.logs("HuoUnion"));
		// The posted submitRoleEventResult with code 1 makes the channel log its success.
		assertTrue(Game.logs(Game.CHANNEL_TAG).contains("submitRoleEventResult success!"));

		ShadowLog.clear();
		// An empty role name makes CheckGameRoleInfo throw before anything is submitted;
		// UserAdapter reports the exception, which the first QuickSDK log entry carries.
		Game.bridge()._QdsetUserInfo(0, 7, 42, "", "", "S7", "", 3, "1700000000");
		Game.idle();
		assertTrue(Game.logs("HuoUnion").isEmpty());
		assertEquals("gameRoleName is empty",
				ShadowLog.getLogsForTag("QuickSDK").get(0).throwable.getMessage());
	}

	@Test
	public void payReachesHuoUnionAndItsAnswerReachesThePayNotifier() throws Exception {
		XiaZhiGuMainActivity activity = Game.start().get();
		Game.bridge()._QdopenLogin();
		Game.idle();
		String uid = UserAdapter.getInstance().getUserInfo(activity).getUID();
		recordPayResults();
		ShadowLog.clear();
		// The expected order uses the logged-in uid as both cpOrderId and ext, with price 6.0 and
		// count 60.
		Game.bridge()._QdopenPay(5, 60, 6, 0, 7, 42, "", "", "S7", "元宝", 1f, "Hero", "cp-1", "", "",
				"");
		Game.idle();
		assertTrue(Game.logs("HuoUnion").contains("pay: Order{cpOrderId=" + uid + ", currency=CNY,"
				+ " productDesc=元宝套餐, productPrice=6.0, productName=元宝, ext=" + uid
				+ ", productCnt=60, isStandard=1, productId=5}"));
		// The posted unpaid answer came during the idle and gave the failure; the direct
		// onPaySuccess then gives the success, with the uid as the SDK order id.
		Game.huoUnionCallback().onPaySuccess();
		assertEquals(List.of("failed cp-1 not paid", "success " + uid + " cp-1"), payResults);

		payResults.clear();
		ShadowLog.clear();
		// A null role name is refused for cp-2 without calling HuoUnion; the direct pay with no
		// order gives the second failure.
		Game.bridge()._QdopenPay(5, 60, 6, 0, 7, 42, "", "", "S7", "元宝", 1f, null, "cp-2", "", "",
				"");
		PayAdapter.getInstance().pay(activity, uid, uid, null, new GameRoleInfo());
		Game.idle();
		assertTrue(Game.logs("HuoUnion").isEmpty());
		assertEquals(List.of("failed cp-2 gameRoleName is empty", "failed cp-2 没有订单信息"), payResults);
	}

	@Test
	public void goodsCallbackOrderAndProductNamesFollowTheirRules() {
		XiaZhiGuMainActivity activity = Game.start().get();
		PayAdapter payAdapter = PayAdapter.getInstance();
		OrderInfo order = new OrderInfo();
		order.setCpOrderID("cp-3");
		order.setGoodsName("Gem");
		order.setCount(1);
		// With a count of 1 the goods description is the name alone, and with no uid the order id
		// is the cp order id.
		payAdapter.pay(activity, null, null, order, null);
		assertEquals("Gem", payAdapter.getGoodsDes());
		assertEquals("cp-3", payAdapter.getOrderId());
		order.setCount(5);
		// A count of 5 puts the count before the name, giving "5Gem", and the given uid becomes
		// the order id.
		payAdapter.pay(activity, "u9", "u9", order, null);
		assertEquals("5Gem", payAdapter.getGoodsDes());
		assertEquals("u9", payAdapter.getOrderId());
		assertEquals("http://callback.sdk.quicksdk.net/callback/1/local_product_code",
				payAdapter.getCallbackURL());

		QuickPlatformSdk bridge = (QuickPlatformSdk) Game.bridge();
		// Product ids 9 and 10 give fixed package names; other ids build the name from count, name
		// and price, so 3 with 60, "元宝" and 6 gives "60元宝(6元)".
		assertEquals("豪华套餐(50元)", bridge.getProductName(9, 60, "元宝", 6));
		assertEquals("至尊套餐(500元)", bridge.getProductName(10, 60, "元宝", 6));
		assertEquals("60元宝(6元)", bridge.getProductName(3, 60, "元宝", 6));
	}
}
