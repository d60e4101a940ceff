/*
 * Lists the setting entries whose switches in ControlCenter.setSetting are on, and opens the time
 * or volume setting screen for the tapped entry.
 */
package com.obnero.tubao.resbox;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.obnero.tubao.basketball.R;

import java.util.ArrayList;

/**
 * 设置界面
 *
 */
public class SettingActivity extends ListActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);

		// 展示的设置项从ControlCenter中取得数据
		ArrayList<String> setLists =new ArrayList<String>();
		// Example: with the defaults, TIME_SWITCH false and VOLUMN_ON_OFF true, the list holds
		// only the volume entry.
		if(ControlCenter.setSetting.get(Constant.TIME_SWITCH)){
			setLists.add(getString(R.string.time_alter));
		}
		if(ControlCenter.setSetting.get(Constant.VOLUMN_ON_OFF)){
			setLists.add(getString(R.string.alter_volumn_on_off));
		}
		setListAdapter(new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1, android.R.id.text1,
				setLists));
		getListView().setTextFilterEnabled(true);

	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		// Items are matched by their displayed text, so the two label strings must differ for each
		// entry to open its own screen.
		String sets = (String) l.getItemAtPosition(position);
		if (sets.equals(getString(R.string.time_alter))) {
			startActivity(new Intent(this, TimeSettingActivity.class));
		}
		if (sets.equals(getString(R.string.alter_volumn_on_off))) {
			startActivity(new Intent(this, VolumnSettingActivity.class));
		}
	}

}
