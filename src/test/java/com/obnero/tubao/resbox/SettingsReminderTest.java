/*
 * Robolectric tests for the settings list, the sound and time preference screens, and the
 * broadcast-driven reminder that posts a notification and schedules the next alarm. Tests share
 * the app's private SharedPreferences file and the static ControlCenter.setSetting map. workUntil
 * stores working hours that put the current time inside or outside them. receive sends a broadcast
 * and drains the main looper. assertAlarm then checks the single alarm for an action. Expected
 * trigger times are the send time plus the spacing in hours.
 */
package com.obnero.tubao.resbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceActivity;
import android.widget.ListView;

import com.obnero.tubao.Screens;
import com.obnero.tubao.basketball.MainActivity;
import com.obnero.tubao.basketball.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsReminderTest {

	/**
	 * One hour in milliseconds, used to build the expected alarm trigger times.
	 */
	private static final long HOUR = 3600000L;
	private final Application app = RuntimeEnvironment.getApplication();
	private final SharedPreferences prefs = app.getSharedPreferences(Constant.SHARE_FILE_NAME, Context.MODE_PRIVATE);
	private MainActivity main;

	@Before
	public void start() {
		main = Screens.startMain();
	}

	@After
	public void timeRowOff() {
		// setSetting is static and outlives a test, so the time row is switched off again;
		// otherwise the next settings screen would list two rows.
		ControlCenter.setSetting.put("time_switch", false);
	}

	@Test
	public void settingsListsTheSwitchedOnRowsAndOpensThem() {
		SettingActivity settings = Screens.open(main, R.string.setting, SettingActivity.class);
		// With time_switch off only one row is listed, and row 0 opens the sound screen.
		assertEquals(1, settings.getListView().getCount());
		shadowOf(settings.getListView()).performItemClick(0);
		Screens.follow(settings, VolumnSettingActivity.class);

		ControlCenter.setSetting.put("time_switch", true);
		settings = Screens.open(main, R.string.setting, SettingActivity.class);
		// Once time_switch is on, the time row takes position 0 and pushes the sound row to
		// position 1.
		assertEquals(settings.getString(R.string.alter_volumn_on_off), settings.getListView().getItemAtPosition(1));
		shadowOf(settings.getListView()).performItemClick(0);
		Screens.follow(settings, TimeSettingActivity.class);
	}

	@Test
	public void untickingSoundStoresItAndBrowsingThenStartsNoSound() {
		// Row 0 of the sound screen unticks sound. The default true in the read shows that false
		// was actually stored. Browsing afterwards starts no service.
		clickRow(Robolectric.buildActivity(VolumnSettingActivity.class).setup().get(), 0);
		assertFalse(prefs.getBoolean(Constant.VOLUMN_ON_OFF, true));
		Screens.open(main, R.string.browse, AutoBrowseActivity.class);
		assertNull(shadowOf(app).getNextStartedService());
	}

	@Test
	public void workingHoursAreChosenStoredAndShown() {
		TimeSettingActivity time = Robolectric.buildActivity(TimeSettingActivity.class).setup().get();
		// Summaries before any change: 8:30 on duty, 19:00 off duty and two-hour spacing.
		assertEquals("8:30", time.findPreference("on_duty_time").getSummary().toString());
		assertEquals("19:00", time.findPreference("off_duty_time").getSummary().toString());
		assertEquals(time.getString(R.string.every_two_hour), time.findPreference("time_space").getSummary().toString());

		clickRow(time, 0);
		TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
		assertEquals(8, shadowOf(picker).getHourOfDay());
		assertEquals(30, shadowOf(picker).getMinute());
		picker.updateTime(7, 5);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertEquals(7, prefs.getInt(Constant.ON_DUTY_TIME_HOUR, -1));
		assertEquals(5, prefs.getInt(Constant.ON_DUTY_TIME_MINUTE, -1));
		// Minutes are zero-padded and hours are not, so 7 and 5 show as "7:05".
		assertEquals("7:05", time.findPreference("on_duty_time").getSummary().toString());

		clickRow(time, 1);
		picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
		assertEquals(19, shadowOf(picker).getHourOfDay());
		picker.updateTime(18, 45);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertEquals(18, prefs.getInt(Constant.OFF_DUTY_TIME_HOUR, -1));
		assertEquals("18:45", time.findPreference("off_duty_time").getSummary().toString());

		clickRow(time, 2);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
		shadowOf(time.getMainLooper()).idle();
		// The third choice stores spacing as the string "3". Rebuilding the screen shows that the
		// summary is read back from preferences.
		assertEquals("3", prefs.getString(Constant.SPACE_TIME, null));
		assertEquals(time.getString(R.string.every_three_hour), time.findPreference("time_space").getSummary().toString());
		time = Robolectric.buildActivity(TimeSettingActivity.class).setup().get();
		assertEquals(time.getString(R.string.every_three_hour), time.findPreference("time_space").getSummary().toString());

		clickRow(time, 3);
		// Row 3 toggles the reminder switch off in preferences.
		assertFalse(prefs.getBoolean(Constant.TIME_SWITCH, true));
	}

	@Test
	public void bootAndAppStartSetTheNextAlarmByWorkingHours() {
		// Hours 0:00 to 24:00 cover now, so boot schedules a reminder alarm two hours ahead under
		// the default spacing.
		workUntil(24);
		long now = receive(Constant.ACTION_BOOT_COMPLETED);
		assertAlarm(Constant.ACTION_ALARM_USER_DOIT, now + 2 * HOUR);

		prefs.edit().putString(Constant.SPACE_TIME, "3").commit();
		// An off-duty time of 0:00 puts now outside working hours, so app start schedules the
		// do-nothing alarm three hours ahead instead.
		workUntil(0);
		now = receive(Constant.ACTION_APP_STARTED);
		assertAlarm(Constant.ACTION_ALARM_USER_DO_NOTHING, now + 3 * HOUR);
		// Only one alarm remains, so the reminder alarm set at boot is no longer scheduled.
		assertEquals(1, alarms().getScheduledAlarms().size());

		workUntil(24);
		// The time is taken before the main activity starts, because starting it schedules the
		// alarm itself.
		now = System.currentTimeMillis();
		Screens.startMain();
		shadowOf(app.getMainLooper()).idle();
		assertAlarm(Constant.ACTION_ALARM_USER_DOIT, now + 3 * HOUR);
	}

	@Test
	public void theReminderNotifiesOnlyWithTheSwitchOnAndSetsTheNextAlarm() {
		workUntil(24);
		// Inside working hours the reminder broadcast posts a notification under NOTIFICATION_TAG
		// titled health_alter, and tapping it opens MainActivity.
		long now = receive(Constant.ACTION_ALARM_USER_DOIT);
		NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification reminder = shadowOf(nm).getNotification(Constant.NOTIFICATION_TAG);
		assertEquals(app.getString(R.string.health_alter), shadowOf(reminder).getContentTitle().toString());
		assertEquals(MainActivity.class.getName(),
				shadowOf(reminder.contentIntent).getSavedIntent().getComponent().getClassName());
		assertAlarm(Constant.ACTION_ALARM_USER_DOIT, now + 2 * HOUR);

		nm.cancelAll();
		// With the switch off, the same broadcast posts nothing but still sets the next alarm two
		// hours ahead.
		prefs.edit().putBoolean(Constant.TIME_SWITCH, false).commit();
		now = receive(Constant.ACTION_ALARM_USER_DOIT);
		assertTrue(shadowOf(nm).getAllNotifications().isEmpty());
		assertAlarm(Constant.ACTION_ALARM_USER_DOIT, now + 2 * HOUR);
	}

	private static void clickRow(PreferenceActivity screen, int row) {
		ListView list = screen.getListView();
		// The preference screen's click handler is called directly with the row as position and
		// id, with no row view. Idling lets the dialog or toggle take effect.
		screen.getPreferenceScreen().onItemClick(list, null, row, row);
		shadowOf(screen.getMainLooper()).idle();
	}

	/** Working hours from 0:00 today to endHour:00: now lies inside them for 24, outside for 0. */
	private void workUntil(int endHour) {
		// Minutes are zero on both ends, so an end hour of 24 reaches the end of the day and 0
		// gives an empty span.
		prefs.edit().putInt(Constant.ON_DUTY_TIME_HOUR, 0).putInt(Constant.ON_DUTY_TIME_MINUTE, 0)
				.putInt(Constant.OFF_DUTY_TIME_HOUR, endHour).putInt(Constant.OFF_DUTY_TIME_MINUTE, 0).commit();
	}

	/** Delivers the broadcast to the app and returns the time it was sent. */
	private long receive(String action) {
		// The time is read before sending so that the expected trigger is a lower bound.
		// assertAlarm's 5000 ms tolerance absorbs the delay.
		long now = System.currentTimeMillis();
		app.sendBroadcast(new Intent(action));
		shadowOf(app.getMainLooper()).idle();
		return now;
	}

	private ShadowAlarmManager alarms() {
		return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
	}

	/** The one alarm scheduled for action: a wake-up at about time. */
	private void assertAlarm(String action, long time) {
		// Alarms are matched by the action of their pending intent's saved intent. A second match
		// fails assertNull, and no match leaves found null, so reading its type throws and the
		// test fails.
		ShadowAlarmManager.ScheduledAlarm found = null;
		for (ShadowAlarmManager.ScheduledAlarm alarm : alarms().getScheduledAlarms()) {
			if (action.equals(shadowOf(alarm.operation).getSavedIntent().getAction())) {
				assertNull(found);
				found = alarm;
			}
		}
		assertEquals(AlarmManager.RTC_WAKEUP, found.getType());
		assertEquals(time, found.getTriggerAtMs(), 5000);
	}
}
