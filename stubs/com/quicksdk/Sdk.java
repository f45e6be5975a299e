/*
 * Stand-in for the QuickSDK channel SDK (sign-in and billing service): init and exit answer at
 * once through their notifiers; the lifecycle calls do nothing.
 */
package com.quicksdk;

import android.app.Activity;
import android.content.Intent;

public class Sdk {
	private static final Sdk instance = new Sdk();

	public static Sdk getInstance() {
		return instance;
	}

	public void init(Activity activity, String productCode, String productKey) {
		QuickSDK.getInstance().initNotifier.onSuccess();
	}

	public void exit(Activity activity) {
		QuickSDK.getInstance().exitNotifier.onSuccess();
	}

	public void onCreate(Activity activity) {}

	public void onStart(Activity activity) {}

	public void onRestart(Activity activity) {}

	public void onStop(Activity activity) {}

	public void onDestroy(Activity activity) {}

	public void onPause(Activity activity) {}

	public void onResume(Activity activity) {}

	public void onNewIntent(Intent intent) {}

	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {}
}
