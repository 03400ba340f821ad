/*
 * Turns a QuickSDK pay request into a HuoUnion Order and reports the outcome through QuickSDK's
 * pay notifier. pay stores the order and the userID for later use. The success, cancel and failure
 * methods run later from SdkAdapter's SDK callbacks and read that stored state, so they expect pay
 * to have run first. getOrderId prefers the stored id and falls back to the CP order id, and that
 * one value fills both the Order's CP order id and its pass-through field.
 */
package com.quicksdk.apiadapter.jiuchengkeji;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.huosdk.huounion.sdk.HuoUnionHelper;
import com.huosdk.huounion.sdk.pay.Order;
import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.IPayAdapter;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.ex.ExCollector;
import com.quicksdk.ex.ExNode;
import com.quicksdk.utility.AppConfig;

public class PayAdapter implements IPayAdapter {

	public static PayAdapter getInstance() {
		return AdapterHolder.instance;
	}

	// The initialization is triggered when necessary
	private static class AdapterHolder {
		static PayAdapter instance = new PayAdapter();

		private AdapterHolder() {
		}
	}

	/** 支付接口里的日志输出 TAG */
	private String logTag = ActivityAdapter.logTag;
	/** 订单信息 */
	private OrderInfo orderInfo;
	/** 调用quicksdk回调时使用的第三方流水号 */
	private String channelOrderId;

	/**
	 * 获取充值接口需要的参数
	 */
	@Override
	public String getPayParams() {
		return null;
	}

	@Override
	public void pay(Activity activity, String userID,String channelUserId, OrderInfo orderInfo,
                    GameRoleInfo roleInfo) {
		Log.d(logTag, "pay");
		// This check runs before orderInfo is stored, so payFailed(String) may see a null or an
		// earlier orderInfo and has to tolerate that.
		if (orderInfo == null) {
			Log.e(logTag, "pay orderInfo is null error, return");
			payFailed("没有订单信息");
			return;
		}
		// userID, not channelUserId, is kept as channelOrderId; getOrderId uses it as the order
		// number and paySuccessed reports it as the channel order id.
		this.channelOrderId = userID;
		this.orderInfo = orderInfo;
		try {
			CheckGameRoleInfo.setGameRoleInfo(roleInfo);
			Order order = new Order();
			order.setCpOrderId(getOrderId());//cp订单号
			order.setCurrency("CNY");//商品计费单位
			// The amount passes through its string form, so "6.0" parses to 6.0f; a parse failure
			// jumps to the catch block and is reported as a pay failure.
			Float productPrice = Float.parseFloat(orderInfo.getAmount()+"");
			order.setProductDesc(orderInfo.getGoodsDesc());//商品描述
			order.setProductPrice(productPrice);//商品价格
			order.setProductName(orderInfo.getGoodsName());//商品名称
			order.setExt(getOrderId());//CP 透传字段
			order.setProductCnt(orderInfo.getCount());//商品数量
			order.setIsStandard(1);
			order.setProductId(orderInfo.getGoodsID());//充值档位id
			HuoUnionHelper.getInstance().pay(order);

		} catch (Exception e) {
			ExCollector.reportError(e,ExNode.PAY);
			payFailed(e);
		}
	}

	/**
	 * 支付成功
	 */
	public void paySuccessed() {
		Log.d(logTag, "pay success");
		// Dereferences orderInfo without a null check, so it relies on an earlier pay call having
		// stored one.
		if (QuickSDK.getInstance().getPayNotifier() != null)
			QuickSDK.getInstance().getPayNotifier()
					.onSuccess(this.channelOrderId, orderInfo.getCpOrderID(), orderInfo.getExtrasParams());
	}


	/**
	 * 支付结果取消的情况
	 */
	public void payCanceled() {
		Log.d(logTag, "pay canceled");
		if (QuickSDK.getInstance().getPayNotifier() != null)
			QuickSDK.getInstance().getPayNotifier().onCancel(orderInfo.getCpOrderID());
	}

	/**
	 * 支付失败
	 *
	 * @param t
	 *            失败的原因，内部是在抛异常的情况下调用
	 */
	public void payFailed(Throwable t) {
		// Its only shown caller is pay's catch block, which runs after orderInfo has been stored,
		// so the dereference of orderInfo below is reached with a value set.
		Log.e(logTag, "pay failed");
		SdkAdapter.printThrowableInfo(t);

		if (QuickSDK.getInstance().getPayNotifier() != null)
			QuickSDK.getInstance().getPayNotifier()
					.onFailed(orderInfo.getCpOrderID(), t.getMessage(), "");
	}

	/**
	 * 支付失败
	 *
	 * @param msg
	 *            失败的原因
	 */
	public void payFailed(String msg) {
		Log.e(logTag, "pay failed: " + msg);
		if (QuickSDK.getInstance().getPayNotifier() != null)
			QuickSDK.getInstance()
					.getPayNotifier()
					.onFailed(orderInfo == null ? "" : orderInfo.getCpOrderID(), msg == null ? "" : msg,
							"");
	}

	/**
	 * 订单号，没有时使用cp订单号
	 */
	public String getOrderId() {
		// An empty or null channelOrderId falls back to the CP order id, so "" gives the CP id
		// while "u123" gives "u123".
		return TextUtils.isEmpty(this.channelOrderId) ? orderInfo.getCpOrderID()
				: this.channelOrderId;
	}

	/** 商品描述 */
	public String getGoodsDes() {
		// A count of 1 drops the number, so "Gem" stays "Gem"; a count of 5 is prefixed directly,
		// giving "5Gem".
		return (orderInfo.getCount() == 1 ? "" : orderInfo.getCount())
				+ orderInfo.getGoodsName();
	}

	/** 回调地址 */
	public String getCallbackURL() {
		// Joins the fixed callback base, the channel type, a slash and the product code, so type
		// 10 and code abc end in "10/abc".
		StringBuilder sb = new StringBuilder();
		sb.append("http://callback.sdk.quicksdk.net/callback/");
		sb.append(AppConfig.getInstance().getChannelType());
		sb.append("/");
		sb.append(AppConfig.getInstance().getProductCode());
		return sb.toString();

	}


	@Override
	public void charge(Activity main,OrderInfo orderInfo,GameRoleInfo roleInfo){

	}
}
