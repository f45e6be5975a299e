/*
 * Checks under Robolectric that _pushNotification schedules one RTC_WAKEUP alarm about 90 minutes
 * ahead. Firing that alarm's PendingIntent must post notification 7 with the app name as title,
 * and _cleanNotification must then cancel the alarm and remove every notification. The test fires
 * the alarm by hand and idles the main looper so the posted work runs.
 */
package com.norvitia.bt.quick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class AndroidNotificatorTest {

	@Test
	public void pushedNotificationShowsWhenAlarmFiresAndCleanRemovesAll() throws Exception {
		UnityPlayerNativeActivity activity = Launched.activity();
		ShadowAlarmManager alarms = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
		NotificationManager notifications = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);

		activity._pushNotification("msg", 90, 0, 7);
		assertEquals(1, alarms.getScheduledAlarms().size());
		ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
		assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
		// 90 × 60,000 = 5,400,000 ms, so the second argument counts minutes. The 60,000 ms delta
		// allows for the clock moving between scheduling and this check.
		assertEquals(90 * 60_000L, alarm.getTriggerAtMs() - System.currentTimeMillis(), 60_000);

		alarm.operation.send();
		Launched.idle();
		Notification shown = shadowOf(notifications).getNotification(7);
		assertEquals("Norvitia Quick", shown.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("msg", shown.extras.getString(Notification.EXTRA_TEXT));

		activity._cleanNotification();
		assertTrue(alarms.getScheduledAlarms().isEmpty());
		assertEquals(0, shadowOf(notifications).size());
	}
}
