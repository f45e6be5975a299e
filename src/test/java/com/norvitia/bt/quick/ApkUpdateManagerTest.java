/*
 * Serves a five-byte body from an in-process HTTP server on a loopback port and drives
 * ApkUpdateManager through the activity's _downloadApk. The download runs on its own thread, so
 * each test polls with Launched.await instead of idling the looper. One test checks the installer
 * intent and its file; the other checks that a failed request only logs.
 */
package com.norvitia.bt.quick;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApkUpdateManagerTest {
	private static final byte[] APK = {'P', 'K', 3, 4, 42};
	private HttpServer server;
	private String base;

	@Before
	public void serve() throws Exception {
		// Port 0 lets the system pick a free port, and base reads it back from the bound address.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/game.apk", exchange -> {
			exchange.sendResponseHeaders(200, APK.length);
			exchange.getResponseBody().write(APK);
			exchange.close();
		});
		server.start();
		base = "http://127.0.0.1:" + server.getAddress().getPort();
	}

	@After
	public void stop() {
		server.stop(0);
	}

	@Test
	public void downloadHandsApkToInstaller() throws Exception {
		UnityPlayerNativeActivity activity = Launched.activity();
		activity._downloadApk(base + "/game.apk");
		Intent install = Launched.await(() -> shadowOf(activity).getNextStartedActivity());
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, install.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
		// The intent's file URI path leads back to the downloaded file, which must hold exactly
		// the served bytes.
		assertArrayEquals(APK, Files.readAllBytes(new File(install.getData().getPath()).toPath()));
	}

	@Test
	public void failedDownloadStartsNothing() throws Exception {
		UnityPlayerNativeActivity activity = Launched.activity();
		// No context is registered for this path, so HttpServer answers 404.
		activity._downloadApk(base + "/missing.apk");
		// Waiting for the log entry means the thread has reached its catch, so the following null
		// check does not race the download.
		assertNotNull(Launched.await(() -> Launched.log("ApkUpdateManager").stream().findFirst().orElse(null)));
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
}
