/* Stand-in for the QuickSDK channel SDK (sign-in and billing service): the answer to Extend.callFunction(activity, 107). */
package com.quicksdk.notifier;

import com.quicksdk.entity.UserInfo;

public interface SwitchAccountNotifier {
	void onCancel();

	void onFailed(String message, String trace);

	void onSuccess(UserInfo result);
}
