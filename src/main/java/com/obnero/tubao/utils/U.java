/*
 * Static helpers for the reminder: posting and cancelling the notification, and computing alarm
 * times in epoch milliseconds. getTime and getNextActionTime both read getCurrentTime, so they
 * follow the same clock.
 */
package com.obnero.tubao.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.obnero.tubao.basketball.MainActivity;
import com.obnero.tubao.basketball.R;
import com.obnero.tubao.resbox.Constant;

import java.util.Calendar;

/**
 * Time and notification helpers of the reminder alarm.
 */
public class U {

	public static void clearNotification(Context context, int id) {
		NotificationManager nm = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		nm.cancel(id);
	}

	/**
	 * Posts the reminder; tapping it opens MainActivity, which loads the data the other screens
	 * read.
	 */
	public static void sendNotification(Context context) {
		Intent intent = new Intent(context, MainActivity.class);
		// With request code 0 and FLAG_UPDATE_CURRENT, repeated calls reuse one PendingIntent
		// instead of adding new ones.
		PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent,
				PendingIntent.FLAG_UPDATE_CURRENT);
		// Auto-cancel removes the notification once it is tapped. It is posted under
		// Constant.NOTIFICATION_TAG, so clearNotification with that id removes it while it is
		// still untapped.
		Notification notification = new Notification.Builder(context)
				.setSmallIcon(R.drawable.icon)
				.setContentTitle(context.getString(R.string.health_alter))
				.setContentText(context.getString(R.string.alter_action))
				.setContentIntent(contentIntent)
				.setAutoCancel(true)
				.build();
		NotificationManager nm = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		nm.notify(Constant.NOTIFICATION_TAG, notification);
	}

	/** Now, in milliseconds. */
	public static long getCurrentTime() {
		return System.currentTimeMillis();
	}

	/** Today at hour:minute, in milliseconds. */
	public static long getTime(int hour, int minute) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(getCurrentTime());
		// The date stays and only the clock time is replaced, so a time already past today lies
		// before getCurrentTime; e.g. at 20:00, getTime(7, 30) gives 07:30 of the same day, not
		// the next day.
		calendar.set(Calendar.HOUR_OF_DAY, hour);
		calendar.set(Calendar.MINUTE, minute);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		return calendar.getTimeInMillis();
	}

	/** The time delayMs from now. */
	public static long getNextActionTime(long delayMs) {
		return getCurrentTime() + delayMs;
	}
}
