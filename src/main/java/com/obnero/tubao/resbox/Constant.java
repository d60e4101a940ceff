/*
 * Holds the app's shared string keys and default values: preference keys for the duty-time and
 * sound settings, the default duty times, intent action names and per-action setting field names.
 * ControlCenter uses TIME_SWITCH and VOLUMN_ON_OFF as keys of its setSetting map, which
 * SettingActivity reads.
 */
package com.obnero.tubao.resbox;

public class Constant {
	
	// 默认上下班时间间隔
	public static final String DEFAULT_TIME_SPACE = "2";
	/**
	 * Preference file name; the constants from SPACE_TIME to VOLUMN_ON_OFF are key names, not
	 * stored values.
	 */
	public static final String SHARE_FILE_NAME = "com.obnero.workstrectch_preferences";
	public static final String SPACE_TIME = "time_space";
	public static final String ON_DUTY_TIME_HOUR = "on_duty_time_hour";
	public static final String ON_DUTY_TIME_MINUTE = "on_duty_time_minute";
	public static final String OFF_DUTY_TIME_HOUR = "off_duty_time_hour";
	public static final String OFF_DUTY_TIME_MINUTE = "off_duty_time_minute";
	public static final String TIME_SWITCH ="time_switch";
	// The key's spelling is what stored preferences hold, so it stays as it is.
	public static final String VOLUMN_ON_OFF ="volumn_on_off";
	

	
	// 默认上下班时间
	public static final int DEFAULT_ON_DUTY_HOUR = 8;
	/**
	 * Hours are on a 24-hour clock: the on-duty pair gives 8:30 and the off-duty pair below gives
	 * 19:00.
	 */
	public static final int DEFAULT_ON_DUTY_MINUTE = 30;
	public static final int DEFAULT_OFF_DUTY_HOUR = 19;
	public static final int DEFAULT_OFF_DUTY_MINUTE = 0;

	// 通知id标志
	public static final int NOTIFICATION_TAG = 9877321;

	public static final String ACTION_APP_STARTED = "com.obnero.workstrectch.ACTION_APP_STARTED";
	/**
	 * Same text as the platform's boot-completed broadcast action.
	 */
	public static final String ACTION_BOOT_COMPLETED = "android.intent.action.BOOT_COMPLETED";
	public static final String SETTING_TITLE = "title";
	public static final String SETTING_SECOND = "second";
	public static final String SETTING_INTRO = "intro";
	public static final String SETTING_SORT = "sort";
	public static final String SETTING_DELAY = "delay";
	
	public static final String ACTION_ALARM_USER_DO_NOTHING = "com.obnero.workstrectch.ALARM_USER_DO_NOTHING";
	public static final String ACTION_ALARM_USER_DOIT = "com.obnero.workstrectch.ALARM_USER_DOIT";
	
	
}
