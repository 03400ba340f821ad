package com.ralsanex.blqk.quick;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.huosdk.huounion.sdk.HuoUnionHelper;
import com.huosdk.huounion.sdk.plugin.IHuoUnionSDKCallback;

import org.cocos2dx.lib.IQdSDKAbstract;
import org.cocos2dx.lib.PlatformHelper;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Plays the host's and the native game's part for the tests. */
final class Game {
	static final String CHANNEL_TAG = "channel.jiuchengkeji";

	/** Starts the main activity as the host does and lets the SDK answer its init. */
	static ActivityController<XiaZhiGuMainActivity> start() {
		ActivityController<XiaZhiGuMainActivity> controller =
				Robolectric.buildActivity(XiaZhiGuMainActivity.class).setup();
		idle();
		return controller;
	}

	/** The platform bridge, as the game takes it. */
	static IQdSDKAbstract bridge() {
		return PlatformHelper.getPlatformSdk();
	}

	/** Lets the main looper run what the SDK stand-in has posted. */
	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static List<String> logs(String tag) {
		List<String> messages = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	/** The callback that the channel adapter gave the HuoUnion SDK, to answer as the SDK would. */
	static IHuoUnionSDKCallback huoUnionCallback() throws ReflectiveOperationException {
		Field field = HuoUnionHelper.class.getDeclaredField("callback");
		field.setAccessible(true);
		return (IHuoUnionSDKCallback) field.get(HuoUnionHelper.getInstance());
	}
}
