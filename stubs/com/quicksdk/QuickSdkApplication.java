/*
 * Stand-in for QuickSDK's Application: loads assets/quicksdk.properties, runs the channel's
 * ChannelApplication, loads the channel's AdapterFactory from the package
 * com.quicksdk.apiadapter.<quicksdk_channel_name> and tells its activity adapter that the
 * application started.
 */
package com.quicksdk;

import android.app.Application;

import com.quicksdk.apiadapter.IAdapterFactory;
import com.quicksdk.utility.AppConfig;

public class QuickSdkApplication extends Application {
	private static IAdapterFactory adapterFactory;

	static IAdapterFactory getAdapterFactory() {
		return adapterFactory;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		AppConfig.getInstance().load(this);
		String channelPackage = "com.quicksdk.apiadapter."
				+ AppConfig.getInstance().getConfigValue("quicksdk_channel_name");
		try {
			((Application) Class.forName(channelPackage + ".ChannelApplication")
					.getDeclaredConstructor().newInstance()).onCreate();
			adapterFactory = (IAdapterFactory) Class.forName(channelPackage + ".AdapterFactory")
					.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("no channel in " + channelPackage, e);
		}
		adapterFactory.adtActivity().onApplicationInit(this);
	}
}
