/*
 * Stand-in for the QuickSDK channel SDK (sign-in and billing service). Login signs in the account
 * that a test gave it, or is cancelled when it has none; the reported role is kept for tests.
 */
package com.quicksdk;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

public class User {
	private static final String TAG = "QuickSDK";
	private static final User instance = new User();

	private UserInfo account;
	private GameRoleInfo gameRoleInfo;
	private boolean createRole;

	public static User getInstance() {
		return instance;
	}

	/** For tests only: the account that login and account switch sign in, or null for none. */
	public void setAccount(UserInfo account) {
		this.account = account;
	}

	UserInfo getAccount() {
		return account;
	}

	public void login(Activity activity) {
		if (account == null)
			QuickSDK.getInstance().loginNotifier.onCancel();
		else
			QuickSDK.getInstance().loginNotifier.onSuccess(account);
	}

	public void logout(Activity activity) {
		QuickSDK.getInstance().logoutNotifier.onSuccess();
	}

	public void setGameRoleInfo(Activity activity, GameRoleInfo roleInfo, boolean isCreate) {
		Log.i(TAG, "role " + roleInfo.getGameRoleID() + " on server " + roleInfo.getServerID()
				+ ", created " + roleInfo.getRoleCreateTime() + (isCreate ? ", new" : ""));
		gameRoleInfo = roleInfo;
		createRole = isCreate;
	}

	public GameRoleInfo getGameRoleInfo() {
		return gameRoleInfo;
	}

	public boolean isCreateRole() {
		return createRole;
	}
}
