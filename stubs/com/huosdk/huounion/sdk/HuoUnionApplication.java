/*
 * Stand-in for the HuoUnion SDK's Application, a sign-in and billing service that can't be had
 * here: a bare Application.
 */
package com.huosdk.huounion.sdk;

import android.app.Application;

public class HuoUnionApplication extends Application {
}
