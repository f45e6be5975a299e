/* Stand-in for the QuickSDK channel SDK (sign-in and billing service): the answer to Sdk.init. */
package com.quicksdk.notifier;

public interface InitNotifier {
	void onSuccess();

	void onFailed(String message, String trace);
}
