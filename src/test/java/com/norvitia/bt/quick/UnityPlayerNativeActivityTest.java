package com.norvitia.bt.quick;

import static com.norvitia.bt.quick.Launched.sentToUnity;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.unity3d.player.UnityPlayer;

import java.nio.charset.StandardCharsets;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class UnityPlayerNativeActivityTest {

	@Test
	public void launchShowsUnityFullscreenAndSendsServerList() {
		UnityPlayerNativeActivity activity = Launched.activity();
		ViewGroup content = activity.findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof UnityPlayer);
		assertNotEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// The server list URL is sent during launch, with no entry point called first.
		assertTrue(sentToUnity().contains("UnitySendMessage Init.OnServerListResult http://update.example/android/"));
	}

	@Test
	public void loadABReadsAssetOrAnswers35() {
		UnityPlayerNativeActivity activity = Launched.activity();
		// test.ab comes from the test assets. A missing asset gives the single byte 35 rather than
		// an exception or an empty array.
		assertArrayEquals("AssetBundle bytes\n".getBytes(StandardCharsets.UTF_8), activity._loadAB("test.ab"));
		assertArrayEquals(new byte[] {35}, activity._loadAB("missing.ab"));
	}

	@Test
	public void versionAndNameComeFromManifest() {
		UnityPlayerNativeActivity activity = Launched.activity();
		assertEquals("1.2.0", activity._getGameVersion());
		// getAppName is static and takes any context; both values come from the test build's
		// manifest.
		assertEquals("Norvitia Quick", UnityPlayerNativeActivity.getAppName(activity));
	}

	@Test
	public void isWifiOnlyWhenWifiConnected() {
		UnityPlayerNativeActivity activity = Launched.activity();
		ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Only the Wi-Fi entry is replaced, first connected and then disconnected, and _isWifi
		// follows its state.
		shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		assertTrue(activity._isWifi());
		shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
		assertFalse(activity._isWifi());
	}

	@Test
	public void checkappMatchesWholeProcessName() {
		UnityPlayerNativeActivity activity = Launched.activity();
		ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
		process.processName = "com.example.game:remote";
		shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE))
				.setProcesses(Collections.singletonList(process));
		// Matching uses the whole process name, so the package part alone, without ":remote",
		// gives false.
		assertTrue(activity._checkapp("com.example.game:remote"));
		assertFalse(activity._checkapp("com.example.game"));
	}

	@Test
	public void restartStartsLaunchIntentAndFinishes() throws Exception {
		UnityPlayerNativeActivity activity = Launched.activity();
		activity._restartApplication();
		// isFinishing is already true when the call returns, while the relaunch intent is polled
		// with await instead of read once.
		assertTrue(activity.isFinishing());
		Intent relaunch = Launched.await(() -> shadowOf(activity).getNextStartedActivity());
		assertEquals(UnityPlayerNativeActivity.class.getName(), relaunch.getComponent().getClassName());
		// The relaunch must carry FLAG_ACTIVITY_CLEAR_TOP; the mask allows other flags alongside
		// it.
		assertNotEquals(0, relaunch.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
	}

	@Test
	public void inputAndLifecycleReachUnity() {
		// A controller is kept, instead of using Launched.activity, so that pause and resume can
		// be driven after setup.
		ActivityController<UnityPlayerNativeActivity> controller =
				Robolectric.buildActivity(UnityPlayerNativeActivity.class).setup();
		controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		controller.pause().resume();
		String events = String.join("\n", sentToUnity());
		// Only the prefix up to keyCode is matched, because the KeyEvent text goes on with further
		// fields.
		assertTrue(events.contains("injectEvent KeyEvent { action=ACTION_DOWN, keyCode=" + KeyEvent.KEYCODE_BACK + ","));
		// endsWith requires pause then resume to be the last two events, after the forwarded key
		// event.
		assertTrue(events.endsWith("pause\nresume"));
	}
}
