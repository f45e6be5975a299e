/* Stand-in for the QuickSDK channel SDK (sign-in and billing service): the answer to Payment.pay. */
package com.quicksdk.notifier;

public interface PayNotifier {
	void onCancel(String cpOrderID);

	void onFailed(String cpOrderID, String message, String trace);

	void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams);
}
