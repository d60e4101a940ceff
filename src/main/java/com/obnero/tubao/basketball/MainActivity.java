/*
 * Builds the start screen as a grid of buttons. The window and menu setting are configured before
 * the content view is attached. Next, the bundled database is unpacked and action data is loaded
 * into static ControlCenter fields. Then one button is laid out per menu entry, with more columns
 * in landscape. Each button starts its entry's intent and shows a toast if that fails.
 */
package com.obnero.tubao.basketball;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.obnero.tubao.provider.DataProvider;
import com.obnero.tubao.provider.DbHelper;
import com.obnero.tubao.resbox.Constant;
import com.obnero.tubao.resbox.ControlCenter;
import com.obnero.tubao.resbox.MenuSetting;

import java.io.IOException;

public class MainActivity extends Activity implements View.OnClickListener{
	private MenuSetting menuSetting;
	private LinearLayout layout;
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    // Window features must be requested before setContentView below, or the platform throws.
	    requestWindowFeature(Window.FEATURE_NO_TITLE);
		menuSetting = new MenuSetting(this);
		try {
			menuSetting.setShow(ControlCenter.menuSetting);
		} catch (Exception e) {
			e.printStackTrace();
			
		}
		super.onCreate(savedInstanceState);
	    setContentView(R.layout.main_activity);
	    layout = (LinearLayout) findViewById(R.id.main_layout);
	    layout.setBackgroundResource(R.drawable.background);
		DbHelper dbHelper = new DbHelper(this);
		try {
			// A failed unpack is only printed, so startup continues and the data loading below
			// still runs.
			dbHelper.createDataBaseWithZip();
		} catch (IOException e) {
			e.printStackTrace();
		}
		initData();
		initView();
		sendBroadcast(new Intent(Constant.ACTION_APP_STARTED));
	}
	private void initData()
	{
		// These are static fields, so the values outlive this activity instance for as long as the
		// process runs.
		ControlCenter.actionIntro = DataProvider.getActionTitle(this);
		ControlCenter.shadowInfos = DataProvider.getActionIntro(this);
		ControlCenter.actionRepeat = DataProvider.getActionTitle(this);
		ControlCenter.actionSecond = DataProvider.getActionSecond(this);
		ControlCenter.actionDelay = DataProvider.getActionDelay(this);
	}
	private void initView()
	{
		// Landscape gets four columns per row; any other orientation gets two.
		if(getResources().getConfiguration().orientation==Configuration.ORIENTATION_LANDSCAPE)
			setlayoutButton(4);
		else
			setlayoutButton(2);
		}
		
	public void onClick(View v) {
	
	}
	private void setlayoutButton(int number)
	 {
		 int itemCount= menuSetting.showMenu.size();
		   // Rounds the division up: 7 items in 4 columns gives 7/4 = 1 with remainder 3, so 2
		   // rows.
		   int rows = itemCount/number;
		   
		   if(itemCount%number!=0)
		   {
		   rows++;
		   }
		   for (int i=0;i<rows;i++)
			{

				LinearLayout rowLayout = new LinearLayout(this);
				rowLayout.setOrientation(LinearLayout.HORIZONTAL);
				rowLayout.setGravity(Gravity.CENTER_HORIZONTAL);
				rowLayout.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
				layout.addView(rowLayout);
				// 设置上边距
				((ViewGroup.MarginLayoutParams) rowLayout.getLayoutParams()).topMargin = 5;

				for (int j = 0; j < number; j++) {

					// Only the last row can be partly filled: with 7 items and 4 columns, row 1
					// column 3 is index 7, which is skipped.
					if ((i * number + j) < itemCount) {
						Button setButton = new Button(this);
						setButton.setGravity(Gravity.CENTER);
						setButton.setLayoutParams(new LinearLayout.LayoutParams(
								100, LinearLayout.LayoutParams.WRAP_CONTENT));
						setButton.setBackgroundResource(R.drawable.func_btn_bg);
						
						// The item is looked up through menuShowKeys by grid position, so that
						// list must hold at least as many keys as showMenu has entries, in display
						// order.
						final MenuSetting.MenuItem	 item = menuSetting.showMenu
								.get(ControlCenter.menuShowKeys.get((i * number + j)));
						setButton.setText(item.textRes);
						rowLayout.addView(setButton);
						setButton.setSelected(true);
						setButton
						.setOnClickListener(new android.view.View.OnClickListener() {

							@Override
							public void onClick(View v) {
								try {
									// Any exception here, such as no activity matching the intent,
									// is caught so the tap shows the support message instead of
									// crashing.
									startActivity(item.goIntent);
								} catch (Exception e) {
									Toast.makeText(MainActivity.this,
											R.string.support, Toast.LENGTH_LONG)
											.show();
								}
							}
						});
					}
				}

			}
	 }
}
