/* Stand-in for the QuickSDK channel SDK (sign-in and billing service): the answer to User.logout. */
package com.quicksdk.notifier;

public interface LogoutNotifier {
	void onFailed(String message, String trace);

	void onSuccess();
}
