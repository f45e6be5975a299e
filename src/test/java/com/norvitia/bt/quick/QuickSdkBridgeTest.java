package com.norvitia.bt.quick;

import static com.norvitia.bt.quick.Launched.idle;
import static com.norvitia.bt.quick.Launched.log;
import static com.norvitia.bt.quick.Launched.sentToUnity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;

import com.quicksdk.Extend;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.User;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QuickSdkBridgeTest {
	/**
	 * This is account u1 from the setup below. UserInfo gets a null token, yet the expected
	 * message carries an empty string.
	 */
	private static final String LOGIN = "UnitySendMessage Gloabls.OnUserLogin {\"uid\":\"u1\",\"token\":\"\",\"type\":\"quick\"}";
	private static final String LOGOUT = "UnitySendMessage Gloabls.OnUserLogout ";
	private UnityPlayerNativeActivity activity;

	@Before
	public void launch() {
		// The stand-in's singletons outlive a test, so each test starts from the same SDK state.
		QuickSDK.getInstance().setShowExitDialog(false);
		// Login and account switch (107) answer with this account; setting null makes both cancel.
		User.getInstance().setAccount(new UserInfo("u1", "player", null));
		Extend.getInstance().setFunctionSupported(102, true);
		Extend.getInstance().setFunctionSupported(107, true);
		activity = Launched.activity();
	}

	@Test
	public void loginSendsAccountOnlyWhenSignedIn() {
		activity._userLogin("");
		idle();
		assertTrue(sentToUnity().contains(LOGIN));
		User.getInstance().setAccount(null);
		activity._userLogin("");
		idle();
		assertEquals(1, sentToUnity().stream().filter(m -> m.contains("OnUserLogin")).count());
	}

	@Test
	public void logoutTellsGame() {
		activity._userLogout();
		idle();
		assertTrue(sentToUnity().contains(LOGOUT));
	}

	@Test
	public void switchUsesSdkOrFallsBackToLogout() {
		activity._userSwitch();
		idle();
		assertTrue(sentToUnity().contains(LOGIN));
		// With 107 unsupported, _userSwitch falls back to a logout, so OnUserLogout arrives
		// instead of another login.
		Extend.getInstance().setFunctionSupported(107, false);
		activity._userSwitch();
		idle();
		assertTrue(sentToUnity().contains(LOGOUT));
	}

	@Test
	public void quitFinishesThroughSdkDialogElseTellsGame() {
		activity._showQuit();
		idle();
		// Without an SDK exit dialog the activity stays open and only tells the game through
		// OnUserExit; with one, the SDK's exit answer finishes it.
		assertFalse(activity.isFinishing());
		assertTrue(sentToUnity().contains("UnitySendMessage Gloabls.OnUserExit "));
		QuickSDK.getInstance().setShowExitDialog(true);
		activity._showQuit();
		idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void roleReportsPackServerId() {
		activity._onRoleLogin("r1", "hero", "10", "1-23", "S1", 100, 2, 1500000000);
		idle();
		// The reported server id is not the "1-23" argument passed through unchanged. The create
		// time 1500000000 arrives as its decimal string.
		assertEquals("279", User.getInstance().getGameRoleInfo().getServerID());
		assertEquals("1500000000", User.getInstance().getGameRoleInfo().getRoleCreateTime());
		// _onRoleLogin reports with isCreate false; only _onCreateRole sets it true.
		assertFalse(User.getInstance().isCreateRole());
		activity._onCreateRole("r1", "hero", "1-23", "S1", 1500000000);
		idle();
		assertTrue(User.getInstance().isCreateRole());
	}

	@Test
	public void payHandsOrderToSdkAndAnswersUnpaid() {
		activity._onRoleLogin("r1", "hero", "10", "1-23", "S1", 100, 2, 1500000000);
		activity._makePayWithGoodInfo("r1", "10", "1-23", "S1", "hero", "g1", "Gems", "5", "6.5", "reg1", "t1", "bill");
		idle();
		OrderInfo order = Payment.getInstance().getOrderInfo();
		// The amount 6.5 is parsed from the ninth argument. The count is 1 although "5" is passed,
		// the extras carry "1-23", and the goods id is "reg1", not "g1".
		assertEquals(6.5, order.getAmount(), 0);
		assertEquals(1, order.getCount());
		assertEquals("1-23", order.getExtrasParams());
		assertEquals("reg1", order.getGoodsID());
		assertEquals("279", Payment.getInstance().getRoleInfo().getServerID());
		assertTrue(log("").stream().anyMatch(m -> m.contains("pay failed,cpOrderID:t1")));

		// A non-numeric amount throws on the calling thread. The SDK therefore keeps the earlier
		// order object, as assertSame confirms after idling.
		assertThrows(NumberFormatException.class, () -> activity._makePayWithGoodInfo(
				"r1", "10", "1-23", "S1", "hero", "g1", "Gems", "5", "free", "reg1", "t2", "bill"));
		idle();
		assertSame(order, Payment.getInstance().getOrderInfo());
	}

	@Test
	public void userCentreOpensOnlyWhenSupported() {
		// callFunc returns 1 when the SDK supports the function and 0 otherwise. The opening
		// itself runs on the handler, so the log is checked after idle.
		assertEquals(1, activity.callFunc(102));
		idle();
		assertTrue(log("QuickSDK").contains("user centre opened"));
		Extend.getInstance().setFunctionSupported(102, false);
		assertEquals(0, activity.callFunc(102));
	}

	@Test
	public void channelFacts() {
		Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
		// The channel id is the game channel id as a string, and the UDID matches the ANDROID_ID
		// written just above.
		assertEquals("" + activity._getGameChannelID(), activity._getChannelID());
		assertEquals("a1b2c3", activity._getDeviceUDID());
	}
}
