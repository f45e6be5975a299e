/* Stand-in for the QuickSDK channel SDK (sign-in and billing service): the answer to User.login. */
package com.quicksdk.notifier;

import com.quicksdk.entity.UserInfo;

public interface LoginNotifier {
	void onCancel();

	void onFailed(String message, String trace);

	void onSuccess(UserInfo result);
}
