/*
 * Stand-in for QuickSDK's configuration: the values of assets/quicksdk.properties, loaded once at
 * application start, and the product code that Sdk.init is given.
 */
package com.quicksdk.utility;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class AppConfig {
	private static final AppConfig instance = new AppConfig();
	private final Properties config = new Properties();
	private String productCode;

	public static AppConfig getInstance() {
		return instance;
	}

	public void load(Context context) {
		try (InputStream in = context.getAssets().open("quicksdk.properties")) {
			config.load(in);
		} catch (IOException e) {
			Log.e("QuickSDK", "quicksdk.properties not loaded", e);
		}
	}

	/** null for a key that the file does not hold */
	public String getConfigValue(String key) {
		return config.getProperty(key);
	}

	public int getChannelType() {
		return Integer.parseInt(getConfigValue("channel_type"));
	}

	public String getProductCode() {
		return productCode;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}
}
