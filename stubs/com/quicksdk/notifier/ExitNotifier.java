/* Stand-in for the QuickSDK channel SDK (sign-in and billing service): the answer to Sdk.exit. */
package com.quicksdk.notifier;

public interface ExitNotifier {
	void onFailed(String message, String trace);

	void onSuccess();
}
