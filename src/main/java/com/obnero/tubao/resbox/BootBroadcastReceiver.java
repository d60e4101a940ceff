package com.obnero.tubao.resbox;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.obnero.tubao.utils.U;

/**
 * Reschedules the reminder alarm on every broadcast it receives, so each alarm sets the next.
 */
public class BootBroadcastReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		AlarmManager am =(AlarmManager)context.getSystemService(context.ALARM_SERVICE);
		String action=intent.getAction();
		SharedPreferences share=context.getSharedPreferences("com.obnero.workstrectch_preferences", context.MODE_PRIVATE);
		long startTime=getStartTime(share);
		long endTime=getEndTime(share);
		int delayHour=getDelayHour(share);
		
		 if (action.equals("android.intent.action.BOOT_COMPLETED")
				||action.equals("com.obnero.workstrectch.ACTION_APP_STARTED")) {
			 Intent intent2=new Intent("com.obnero.workstrectch.ALARM_USER_DOIT");
			// Flag 0x10000000 is PendingIntent.FLAG_CANCEL_CURRENT; cancelling here drops any
			// pending reminder before rescheduling.
			PendingIntent broadcast_pintent= PendingIntent.getBroadcast(context, 0, intent2,268435456);//0x10000000
			am.cancel(broadcast_pintent);
		}else if (action.equals("com.obnero.workstrectch.ALARM_USER_DOIT")) {
			 if (getTimeSwitch(share)) {
				 U.clearNotification(context, 9877321);
				 U.sendNotification(context);
			}
		}else if (action.equals("com.obnero.workstrectch.ALARM_USER_DO_NOTHING")) {
		}
		 setNextAction(context, am, startTime, endTime, delayHour);
	}

	private void setNextAction(Context context, AlarmManager am, long startTime,
			long endTime, int delayHour) {
		String action_next;
		long alarm_time;
		long currentTime=U.getCurrentHour();
		// Inside working hours a reminder is scheduled; outside it a no-op alarm keeps the chain
		// alive.
		if (startTime<currentTime&&currentTime<endTime) {
			 // Hours become milliseconds in int arithmetic, e.g. 2 hours is 7,200,000; very large
			 // hour values overflow.
			 alarm_time=U.getNextActionTime(delayHour*60*60*1000);
			 action_next="com.obnero.workstrectch.ALARM_USER_DOIT";
		}else{
			 alarm_time=currentTime+(delayHour*60*60*1000);
			 action_next="com.obnero.workstrectch.ALARM_USER_DO_NOTHING";
		}
		if (alarm_time!=0) {
			am.set(AlarmManager.RTC_WAKEUP, alarm_time, PendingIntent.getBroadcast(context, 0, new Intent(action_next), 0x10000000));
		}
	}

	private int getDelayHour(SharedPreferences share) {
		// The interval is stored as a string, so a non-numeric value throws NumberFormatException.
		int timeSpace=Integer.parseInt(share.getString("time_space", "2"));
		return timeSpace;
	}

	private long getEndTime(SharedPreferences share) {
		int hour=share.getInt("off_duty_time_hour", 19);
		int minute=share.getInt("off_duty_time_minute", 0);
		return U.getTime(hour, minute);
	}

	private long getStartTime(SharedPreferences share) {
		int hour=share.getInt("on_duty_time_hour", 8);
		int	minute=share.getInt("on_duty_time_minute", 30);
		return U.getTime(hour, minute);
	}

	private boolean getTimeSwitch(SharedPreferences share) {
		return share.getBoolean("time_switch", true);
	}

}
