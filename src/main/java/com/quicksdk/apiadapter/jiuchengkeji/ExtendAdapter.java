/*
 * Implements the extension interface as a stub: it reports no command as supported, and
 * callFunction only logs the command number and returns an empty string.
 */
package com.quicksdk.apiadapter.jiuchengkeji;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.apiadapter.IExtendAdapter;

public class ExtendAdapter implements IExtendAdapter {
	
	public static ExtendAdapter getInstance() {
		return AdapterHolder.instance;
	}
	
	// The initialization is triggered when necessary
	private static class AdapterHolder {
		static ExtendAdapter instance = new ExtendAdapter();

		private AdapterHolder() {
		}
	}
	
	/** 扩展接口里的日志输出 TAG */
	private String logTag = ActivityAdapter.logTag;


	
	@Override
	public String callFunction(Activity activity, int cmd) {
		Log.d(logTag, "callFunction:"+cmd);
		return "";
	}

	/**
	 * Returns false for every cmd, matching callFunction, which does nothing for any command.
	 */
	@Override
	public boolean isFunctionSupported(int cmd) {
		return false;
	}
}
