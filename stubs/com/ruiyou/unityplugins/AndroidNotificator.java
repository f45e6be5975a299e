/*
 * Replacement for the AndroidNotificator Unity plugin: local notifications through AlarmManager.
 * Each alarm's broadcast reaches NotificationReceiver, which posts the notification. The ids it
 * scheduled are kept in the app's preferences, so ClearNotification can cancel them later.
 */
package com.ruiyou.unityplugins;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.unity3d.player.UnityPlayer;

import java.util.HashSet;
import java.util.Set;

public class AndroidNotificator {
	static final String ACTION = "com.ruiyou.unityplugins.SHOW_NOTIFICATION";
	static final String EXTRA_TITLE = "title";
	static final String EXTRA_TICKER = "ticker";
	static final String EXTRA_TEXT = "text";
	static final String EXTRA_ID = "id";
	private static final String PREFS = "AndroidNotificator";
	private static final String SCHEDULED = "scheduled";

	public static void ShowNotification(String title, String ticker, String text, long timeMillis,
			int repeatType, int id) {
		Context context = UnityPlayer.currentActivity;
		Intent intent = new Intent(ACTION).setClass(context, NotificationReceiver.class)
				.putExtra(EXTRA_TITLE, title).putExtra(EXTRA_TICKER, ticker)
				.putExtra(EXTRA_TEXT, text).putExtra(EXTRA_ID, id);
		AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		if (repeatType != 0)
			alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, timeMillis, AlarmManager.INTERVAL_DAY,
					alarm(context, id, intent));
		else
			alarmManager.set(AlarmManager.RTC_WAKEUP, timeMillis, alarm(context, id, intent));
		SharedPreferences prefs = scheduled(context);
		Set<String> ids = new HashSet<String>(prefs.getStringSet(SCHEDULED, new HashSet<String>()));
		ids.add("" + id);
		prefs.edit().putStringSet(SCHEDULED, ids).apply();
	}

	public static void ClearNotification() {
		Context context = UnityPlayer.currentActivity;
		AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		Intent intent = new Intent(ACTION).setClass(context, NotificationReceiver.class);
		SharedPreferences prefs = scheduled(context);
		for (String id : prefs.getStringSet(SCHEDULED, new HashSet<String>()))
			alarmManager.cancel(alarm(context, Integer.parseInt(id), intent));
		prefs.edit().remove(SCHEDULED).apply();
		((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
	}

	private static PendingIntent alarm(Context context, int id, Intent intent) {
		return PendingIntent.getBroadcast(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
	}

	private static SharedPreferences scheduled(Context context) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}
}
