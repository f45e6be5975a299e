/*
 * Init must run first, because downloadApk's thread reads the stored activity. The body is
 * streamed into update.apk in the external files folder, overwriting any earlier copy. The
 * installer intent starts only if download returns normally; a non-200 status or an I/O error is
 * only logged under TAG.
 */
package com.norvitia.bt.quick;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads an update APK on a background thread into the app's external files folder, and once
 * the whole file is there hands it to the package installer.
 */
public class ApkUpdateManager {

	private static final String TAG = "ApkUpdateManager";
	private static final ApkUpdateManager sInstance = new ApkUpdateManager();
	private Activity mActivity;

	public static ApkUpdateManager getInstance() {
		return sInstance;
	}

	public void Init(Activity activity) {
		mActivity = activity;
	}

	public void downloadApk(final String url) {
		new Thread() {
			public void run() {
				try {
					File apk = new File(mActivity.getExternalFilesDir(null), "update.apk");
					download(url, apk);
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					mActivity.startActivity(intent);
				} catch (IOException e) {
					Log.e(TAG, "download failed: " + url, e);
				}
			}
		}.start();
	}

	private void download(String url, File apk) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		try {
			// Any status but 200, such as 404, becomes an IOException, which run catches, so no
			// install intent is sent.
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK)
				throw new IOException("HTTP " + connection.getResponseCode());
			InputStream in = connection.getInputStream();
			OutputStream out = new FileOutputStream(apk);
			try {
				byte[] buffer = new byte[8192];
				int len;
				while ((len = in.read(buffer)) != -1)
					out.write(buffer, 0, len);
			} finally {
				out.close();
				in.close();
			}
		} finally {
			connection.disconnect();
		}
	}
}
