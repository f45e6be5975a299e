/*
 * Stand-in for the QuickSDK channel SDK (sign-in and billing service). Every payment answers
 * unpaid unless a test's own call lets it answer paid; the last order and role are kept for tests.
 */
package com.quicksdk;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

public class Payment {
	private static final String TAG = "QuickSDK";
	private static final Payment instance = new Payment();

	private boolean paid;
	private int sdkOrders;
	private OrderInfo orderInfo;
	private GameRoleInfo roleInfo;

	public static Payment getInstance() {
		return instance;
	}

	/** For tests only: whether pay answers paid. */
	public void setPaid(boolean paid) {
		this.paid = paid;
	}

	public void pay(Activity activity, OrderInfo orderInfo, GameRoleInfo roleInfo) {
		Log.i(TAG, "pay " + orderInfo.getAmount() + " x" + orderInfo.getCount() + " of "
				+ orderInfo.getGoodsID() + ", order " + orderInfo.getCpOrderID());
		this.orderInfo = orderInfo;
		this.roleInfo = roleInfo;
		if (paid)
			QuickSDK.getInstance().payNotifier.onSuccess("sdk-" + ++sdkOrders,
					orderInfo.getCpOrderID(), orderInfo.getExtrasParams());
		else
			QuickSDK.getInstance().payNotifier.onFailed(orderInfo.getCpOrderID(), "unpaid", "");
	}

	public OrderInfo getOrderInfo() {
		return orderInfo;
	}

	public GameRoleInfo getRoleInfo() {
		return roleInfo;
	}
}
