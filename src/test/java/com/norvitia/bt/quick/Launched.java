package com.norvitia.bt.quick;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.stream.Collectors;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

/** The activity as Android launches it, and what reached the game through the UnityPlayer stand-in. */
final class Launched {
	private Launched() {}

	static UnityPlayerNativeActivity activity() {
		return Robolectric.buildActivity(UnityPlayerNativeActivity.class).setup().get();
	}

	/** Runs what the public entry points posted to the activity's handler. */
	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static List<String> log(String tag) {
		return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
	}

	static List<String> sentToUnity() {
		return log("UnityPlayer");
	}

	/** Waits up to five seconds for a background thread's result. */
	static <T> T await(Callable<T> result) throws Exception {
		for (int i = 0; i < 100; i++) {
			T value = result.call();
			if (value != null)
				return value;
			Thread.sleep(50);
		}
		return null;
	}
}
