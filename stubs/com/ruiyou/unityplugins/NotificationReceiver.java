/*
 * Part of the replacement for the AndroidNotificator Unity plugin: posts the notification that an
 * alarm of AndroidNotificator.ShowNotification asks for. A tap opens the app.
 */
package com.ruiyou.unityplugins;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

public class NotificationReceiver extends BroadcastReceiver {
	private static final String CHANNEL_ID = "notifications";

	@Override
	public void onReceive(Context context, Intent intent) {
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification.Builder builder;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
					context.getApplicationInfo().loadLabel(context.getPackageManager()),
					NotificationManager.IMPORTANCE_DEFAULT));
			builder = new Notification.Builder(context, CHANNEL_ID);
		} else {
			builder = new Notification.Builder(context);
		}
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		builder.setSmallIcon(android.R.drawable.ic_dialog_info)
				.setContentTitle(intent.getStringExtra(AndroidNotificator.EXTRA_TITLE))
				.setTicker(intent.getStringExtra(AndroidNotificator.EXTRA_TICKER))
				.setContentText(intent.getStringExtra(AndroidNotificator.EXTRA_TEXT))
				.setContentIntent(PendingIntent.getActivity(context, 0, launch, PendingIntent.FLAG_UPDATE_CURRENT))
				.setAutoCancel(true);
		manager.notify(intent.getIntExtra(AndroidNotificator.EXTRA_ID, 0), builder.build());
	}
}
