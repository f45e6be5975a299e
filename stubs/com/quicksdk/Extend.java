/*
 * Stand-in for the QuickSDK channel SDK (sign-in and billing service): functions 102 (user
 * centre) and 107 (account switch) are supported until a test takes one away.
 */
package com.quicksdk;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.util.Log;

import com.quicksdk.entity.UserInfo;

import java.util.HashSet;
import java.util.Set;

public class Extend {
	private static final String TAG = "QuickSDK";
	private static final int CHANNEL_TYPE = 0;
	private static final Extend instance = new Extend();

	private final Set<Integer> supported = new HashSet<Integer>();

	private Extend() {
		supported.add(102);
		supported.add(107);
	}

	public static Extend getInstance() {
		return instance;
	}

	/** For tests only: adds or takes away a function. */
	public void setFunctionSupported(int funcType, boolean isSupported) {
		if (isSupported)
			supported.add(funcType);
		else
			supported.remove(funcType);
	}

	public boolean isFunctionSupported(int funcType) {
		return supported.contains(funcType);
	}

	public void callFunction(Activity activity, int funcType) {
		if (funcType == 102) {
			Log.i(TAG, "user centre opened");
		} else if (funcType == 107) {
			UserInfo account = User.getInstance().getAccount();
			if (account == null)
				QuickSDK.getInstance().switchAccountNotifier.onCancel();
			else
				QuickSDK.getInstance().switchAccountNotifier.onSuccess(account);
		}
	}

	public int getChannelType() {
		return CHANNEL_TYPE;
	}

	public String getDeviceID(Context context) {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}
}
