/*
 * Stand-in for QuickSDK's adapter factory interface: a channel's AdapterFactory hands the
 * framework its five adapters.
 */
package com.quicksdk.apiadapter;

public interface IAdapterFactory {
	IActivityAdapter adtActivity();

	IExtendAdapter adtExtend();

	IPayAdapter adtPay();

	ISdkAdapter adtSdk();

	IUserAdapter adtUser();
}
