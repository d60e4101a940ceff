/*
 * Shows the volume settings screen inflated from volumn_preference, backed by the shared
 * preferences file named by Constant.SHARE_FILE_NAME. Its change handler maps the values 1 to 4 to
 * the hour-interval summary strings and accepts every change.
 */
package com.obnero.tubao.resbox;

import android.os.Bundle;
import android.preference.Preference;
import android.preference.Preference.OnPreferenceChangeListener;
import android.preference.PreferenceActivity;
import android.view.Window;

import com.obnero.tubao.basketball.R;

public class VolumnSettingActivity extends PreferenceActivity implements
		OnPreferenceChangeListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The feature request has to come before content is added, hence before super.onCreate.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		getPreferenceManager().setSharedPreferencesName(Constant.SHARE_FILE_NAME);
		addPreferencesFromResource(R.xml.volumn_preference);
	}

	public boolean onPreferenceChange(Preference preference, Object newValue) {

		// A value that is not numeric makes parseInt throw; returning true lets the preference
		// store the new value.
		int timeSpace = Integer.parseInt(newValue.toString());
		setListPreferenceSummary(timeSpace, preference);
		return true;
	}

	private void setListPreferenceSummary(int timeSpace, Preference preference) {

		// Any value other than 1 to 4 leaves the current summary as it is.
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
