/*
 * Splash screen with a white background. When QuickSdkSplashActivity signals that the splash has
 * ended, it opens XiaZhiGuMainActivity and finishes itself so that Back does not return here.
 */
package com.ralsanex.blqk.quick;

import android.content.Intent;
import android.graphics.Color;

import com.quicksdk.QuickSdkSplashActivity;

public class SplashActivity extends QuickSdkSplashActivity {
	@Override
	public void onSplashStop() {
		startActivity(new Intent(SplashActivity.this, XiaZhiGuMainActivity.class));
		finish();
	}

	@Override
	public int getBackgroundColor() {
		return Color.WHITE;
	}
}
