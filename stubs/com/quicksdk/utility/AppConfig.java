/* Stand-in for the QuickSDK channel SDK (sign-in and billing service): the channel's settings. */
package com.quicksdk.utility;

import java.util.HashMap;
import java.util.Map;

public class AppConfig {
	private static final AppConfig instance = new AppConfig();

	private final Map<String, String> config = new HashMap<String, String>();

	private AppConfig() {
		config.put("quicksdk_channel_name", "stand-in");
	}

	public static AppConfig getInstance() {
		return instance;
	}

	public String getConfigValue(String key) {
		return config.get(key);
	}

	public String getSdkVersion() {
		return "0.0-stand-in";
	}
}
