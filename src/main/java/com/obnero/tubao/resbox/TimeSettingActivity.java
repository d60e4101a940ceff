/*
 * Lets the user pick an on-duty time, an off-duty time and an interval, all stored in the shared
 * preferences file named by Constant.SHARE_FILE_NAME. onCreate points the preference manager at
 * that file and inflates the screen, then fills each time summary as "H:MM" from the stored hour
 * and minute or the defaults. Clicking either time entry sets isOnDuty and opens a 24-hour
 * TimePickerDialog seeded with the stored time. onTimeSet then writes the chosen time under the
 * keys that isOnDuty selects and refreshes that summary, while the interval list shows a text
 * summary for the values 1 to 4.
 */
package com.obnero.tubao.resbox;

import android.app.TimePickerDialog;
import android.app.TimePickerDialog.OnTimeSetListener;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.Preference.OnPreferenceChangeListener;
import android.preference.Preference.OnPreferenceClickListener;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;
import android.view.Window;
import android.widget.TimePicker;

import com.obnero.tubao.basketball.R;

public class TimeSettingActivity extends PreferenceActivity implements
		OnTimeSetListener,OnPreferenceClickListener, OnPreferenceChangeListener {

	private PreferenceScreen onDutyTime;
	private PreferenceScreen offDutyTime;
	private ListPreference timeSpaceListPre;

	/**
	 * Tells onTimeSet which hour/minute pair to write; onPreferenceClick sets it before the dialog
	 * opens, so it always matches the entry that was clicked.
	 */
	private boolean isOnDuty = false;

	private SharedPreferences defaultPreference;

	/**
	 * These keys must match the keys in time_preference, since findPreference looks entries up by
	 * them and the result is cast to PreferenceScreen.
	 */
	private String onDutyKey = "on_duty_time";
	private String offDutyKey = "off_duty_time";
	
	// preference转入时，是否设置对话框时间
	//当Preference and preference group点击时,不会设置时间,只有当自定义的PreferenceScreen调用click事件时,才设置时间
	private boolean isTimeSet = false; 

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before any content is added, so this comes before
		// super.onCreate and addPreferencesFromResource.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		// Naming the file before inflating makes the inflated preferences read and write the same
		// file that defaultPreference opens below.
		getPreferenceManager().setSharedPreferencesName(Constant.SHARE_FILE_NAME);
		addPreferencesFromResource(R.xml.time_preference);

		initView();
	}

	private void initView() {

		onDutyTime = (PreferenceScreen) findPreference(onDutyKey);
		onDutyTime.setOnPreferenceClickListener(this);
		offDutyTime = (PreferenceScreen) findPreference(offDutyKey);
		offDutyTime.setOnPreferenceClickListener(this);

		timeSpaceListPre = (ListPreference) findPreference(Constant.SPACE_TIME);
		timeSpaceListPre.setOnPreferenceChangeListener(this);

		defaultPreference = getSharedPreferences(Constant.SHARE_FILE_NAME, Context.MODE_PRIVATE );
		// isTimeSet is still false here, so startup only fills the summaries and opens no dialog.
		setDefaultOnDutyTime(isTimeSet);
		setDefaultOffDutyTime(isTimeSet);
		setDefaultTimeSpace();
	}

	/**
	 * 显示执勤时间摘要
	 */
	private void setDefaultOnDutyTime(boolean flag) {

		// Hour and minute are stored as separate ints, and missing keys fall back to the Constant
		// defaults.
		int onDutyTimeHour = defaultPreference.getInt(Constant.ON_DUTY_TIME_HOUR, Constant.DEFAULT_ON_DUTY_HOUR);
		int onDutyTimeMinute = defaultPreference.getInt(Constant.ON_DUTY_TIME_MINUTE, Constant.DEFAULT_ON_DUTY_MINUTE);
		setDefaultOnDutySummary(onDutyTimeHour, onDutyTimeMinute);
		// flag is true only when called from onPreferenceClick, which is the only path that opens
		// the picker.
		if (flag == true) {
			setTime(onDutyTimeHour, onDutyTimeMinute);
		}
	}

	private void setDefaultOnDutySummary(int onDutyTimeHour, int onDutyTimeMinute) {
		// Minutes below 10 get a leading zero, so 9 and 5 show "9:05" and 14 and 30 show "14:30";
		// the hour is never padded.
		if (onDutyTimeMinute < 10) {
			onDutyTime.setSummary(new StringBuilder().append(onDutyTimeHour)
					.append(":0").append(onDutyTimeMinute).toString());
		} else {
			onDutyTime.setSummary(new StringBuilder().append(onDutyTimeHour)
					.append(":").append(onDutyTimeMinute).toString());
		}
	}

	/**
	 * 显示离岗时间摘要
	 */
	private void setDefaultOffDutyTime(boolean flag) {

		int offDutyTimeHour = defaultPreference.getInt(Constant.OFF_DUTY_TIME_HOUR, Constant.DEFAULT_OFF_DUTY_HOUR);
		int offDutyTimeMinute = defaultPreference.getInt(Constant.OFF_DUTY_TIME_MINUTE, Constant.DEFAULT_OFF_DUTY_MINUTE);
		setDefaultOffDutySummary(offDutyTimeHour, offDutyTimeMinute);
		if (flag == true) {
			setTime(offDutyTimeHour, offDutyTimeMinute);
		}

	}

	private void setDefaultOffDutySummary(int offDutyTimeHour,
			int offDutyTimeMinute) {

		if (offDutyTimeMinute < 10) {
			offDutyTime.setSummary(new StringBuilder().append(offDutyTimeHour)
					.append(":0").append(offDutyTimeMinute).toString());
		} else {
			offDutyTime.setSummary(new StringBuilder().append(offDutyTimeHour)
					.append(":").append(offDutyTimeMinute).toString());
		}
	}

	/**
	 * commit writes both keys together and synchronously before the summary is updated in
	 * onTimeSet.
	 */
	private void setUpdateOnDutyTime(int hour, int minute) {

		Editor editor = defaultPreference.edit();
		editor.putInt(Constant.ON_DUTY_TIME_HOUR, hour);
		editor.putInt(Constant.ON_DUTY_TIME_MINUTE, minute);
		editor.commit();
	}

	private void setUpdateOffDutyTime(int hour, int minute) {

		Editor editor = defaultPreference.edit();
		editor.putInt(Constant.OFF_DUTY_TIME_HOUR, hour);
		editor.putInt(Constant.OFF_DUTY_TIME_MINUTE, minute);
		editor.commit();

	}

	private void setTime(int hour, int minute) {

		// true selects the 24-hour view, and passing this as the listener routes the chosen time
		// to onTimeSet.
		new TimePickerDialog(TimeSettingActivity.this, this, hour, minute, true)
				.show();
	}

	public void onTimeSet(TimePicker view, int hourOfDay, int minute) {

		// Relies on isOnDuty having been set by the click that opened this dialog.
		if (isOnDuty) {

			setUpdateOnDutyTime(hourOfDay, minute);
			setDefaultOnDutySummary(hourOfDay, minute);

		} else {

			setUpdateOffDutyTime(hourOfDay, minute);
			setDefaultOffDutySummary(hourOfDay, minute);

		}
	}

	public boolean onPreferenceClick(Preference preference) {
		
		// Once set, it stays true for the life of the activity; it only matters as the flag passed
		// below.
		isTimeSet =true;
		String key = preference.getKey();
		// A click on any other key only sets isTimeSet and opens no dialog.
		if (onDutyKey.equals(key)) {
			isOnDuty = true;
			setDefaultOnDutyTime(isTimeSet);
		} else if (offDutyKey.equals(key)) {
			isOnDuty = false;
			setDefaultOffDutyTime(isTimeSet);

		}
		// Returning false lets the framework go on with its default click handling.
		return false;
	}

	/**
	 * 显示时间间隔摘要
	 */
	private void setDefaultTimeSpace() {
		// ListPreference stores its value as a string, so it is parsed here; a non-numeric value
		// makes parseInt throw NumberFormatException.
		String timeSpace = defaultPreference.getString(Constant.SPACE_TIME, Constant.DEFAULT_TIME_SPACE);
		setListPreferenceSummary(Integer.parseInt(timeSpace), timeSpaceListPre);

	}

	public boolean onPreferenceChange(Preference preference, Object newValue) {

		// The new value's string form is parsed the same way, and returning true lets the
		// ListPreference save it.
		int timeSpace = Integer.parseInt(newValue.toString());
		setListPreferenceSummary(timeSpace, preference);
		return true;
	}

	private void setListPreferenceSummary(int timeSpace, Preference preference) {

		// Values outside 1 to 4 leave the summary unchanged.
		switch (timeSpace) {
		case 1:
			preference.setSummary(getResources().getString(
					R.string.every_one_hour));
			break;
		case 2:
			preference.setSummary(getResources().getString(
					R.string.every_two_hour));
			break;
		case 3:
			preference.setSummary(getResources().getString(
					R.string.every_three_hour));
			break;
		case 4:
			preference.setSummary(getResources().getString(
					R.string.every_four_hour));
			break;
		}
	}

}
