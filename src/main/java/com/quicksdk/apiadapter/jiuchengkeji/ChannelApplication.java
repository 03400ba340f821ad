/*
 * Uses the HuoUnion SDK's Application class unchanged as the app's Application.
 */
package com.quicksdk.apiadapter.jiuchengkeji;

import com.huosdk.huounion.sdk.HuoUnionApplication;

public class ChannelApplication extends HuoUnionApplication {

}
