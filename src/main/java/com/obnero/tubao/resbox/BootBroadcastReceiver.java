/*
 * Keeps a recurring reminder alarm going: each broadcast it receives is handled and then the next
 * alarm is scheduled. Boot-complete and app-started actions cancel any pending reminder. The
 * reminder action posts a notification when the time switch preference is on. setNextAction then
 * uses the start and end times and the interval in hours from preferences. Inside that window it
 * schedules the reminder action, and outside it schedules a do-nothing action whose arrival simply
 * schedules again.
 */
package com.obnero.tubao.resbox;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.obnero.tubao.utils.U;

public class BootBroadcastReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		AlarmManager am =(AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
		String action=intent.getAction();
		SharedPreferences share=context.getSharedPreferences(Constant.SHARE_FILE_NAME, Context.MODE_PRIVATE);
		long startTime=getStartTime(share);
		long endTime=getEndTime(share);
		int delayHour=getDelayHour(share);
		
		 if (action.equals(Constant.ACTION_BOOT_COMPLETED)
				||action.equals(Constant.ACTION_APP_STARTED)) {
			 Intent intent2=new Intent(Constant.ACTION_ALARM_USER_DOIT);
			// Cancelling here drops any pending reminder before rescheduling.
			PendingIntent broadcast_pintent= PendingIntent.getBroadcast(context, 0, intent2,PendingIntent.FLAG_CANCEL_CURRENT);
			am.cancel(broadcast_pintent);
		}else if (action.equals(Constant.ACTION_ALARM_USER_DOIT)) {
			 if (getTimeSwitch(share)) {
				 // Clears the notification under NOTIFICATION_TAG before posting a new one.
				 U.clearNotification(context, Constant.NOTIFICATION_TAG);
				 U.sendNotification(context);
			}
		}else if (action.equals(Constant.ACTION_ALARM_USER_DO_NOTHING)) {
		}
		 // Runs for every action received, including ones not matched above, so the chain of
		 // alarms continues.
		 setNextAction(context, am, startTime, endTime, delayHour);
	}

	private void setNextAction(Context context, AlarmManager am, long startTime,
			long endTime, int delayHour) {
		String action_next;
		long alarm_time;
		long currentTime=U.getCurrentTime();
		// The comparisons are strict, so exactly at the start or the end time the do-nothing path
		// is taken.
		if (startTime<currentTime&&currentTime<endTime) {
			 // With delayHour 2 the interval is 2*60*60*1000 = 7,200,000 ms; the product is an
			 // int, so more than 596 hours overflows.
			 alarm_time=U.getNextActionTime(delayHour*60*60*1000);
			 action_next=Constant.ACTION_ALARM_USER_DOIT;
		}else{
			 alarm_time=currentTime+(delayHour*60*60*1000);
			 action_next=Constant.ACTION_ALARM_USER_DO_NOTHING;
		}
		// A zero alarm time means nothing is scheduled.
		if (alarm_time!=0) {
			// Request code 0 with FLAG_CANCEL_CURRENT replaces any earlier pending intent for the
			// same action.
			am.set(AlarmManager.RTC_WAKEUP, alarm_time, PendingIntent.getBroadcast(context, 0, new Intent(action_next), PendingIntent.FLAG_CANCEL_CURRENT));
		}
	}

	private int getDelayHour(SharedPreferences share) {
		// The interval is stored as a string, and a value that is not a number makes parseInt
		// throw NumberFormatException.
		return Integer.parseInt(share.getString(Constant.SPACE_TIME, Constant.DEFAULT_TIME_SPACE));
	}

	private long getEndTime(SharedPreferences share) {
		int hour=share.getInt(Constant.OFF_DUTY_TIME_HOUR, Constant.DEFAULT_OFF_DUTY_HOUR);
		int minute=share.getInt(Constant.OFF_DUTY_TIME_MINUTE, Constant.DEFAULT_OFF_DUTY_MINUTE);
		return U.getTime(hour, minute);
	}

	private long getStartTime(SharedPreferences share) {
		int hour=share.getInt(Constant.ON_DUTY_TIME_HOUR, Constant.DEFAULT_ON_DUTY_HOUR);
		int	minute=share.getInt(Constant.ON_DUTY_TIME_MINUTE, Constant.DEFAULT_ON_DUTY_MINUTE);
		return U.getTime(hour, minute);
	}

	private boolean getTimeSwitch(SharedPreferences share) {
		// A missing preference counts as on, so reminders are shown by default.
		return share.getBoolean(Constant.TIME_SWITCH, true);
	}

}
