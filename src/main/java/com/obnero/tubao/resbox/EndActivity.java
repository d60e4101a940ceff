/*
 * End screen with two buttons: again opens AutoBrowseActivity and closes this screen, back only
 * closes it.
 */
package com.obnero.tubao.resbox;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import com.obnero.tubao.basketball.R;

public class EndActivity extends Activity implements View.OnClickListener {
	
	private Button  again;
	private Button  back;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView, since window features can't be requested after content
		// is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.end_activity);
		 LinearLayout layout =(LinearLayout)findViewById(R.id.end_layout);
	     // 设置背景图片，图片名为background
	    layout.setBackgroundResource(R.drawable.background);
		initView();
		
	}

	
	// 通过id初始化控件
	private void initView() {
		again = (Button)findViewById(R.id.again);
		again.setOnClickListener(this);
		back = (Button)findViewById(R.id.back); 
		back.setOnClickListener(this);
	}


	@Override
	public void onClick(View v) {
		// Dispatch on the clicked view's id; clicks from any other view do nothing.
		int id = v.getId();
		if(R.id.again == id){
			startContentActivity();
			finish();
		}else if( R.id.back == id){
			finish();
		}
		
		
	}


	/**
	 * Launches the browse screen by explicit class and finishes this activity, so going back from
	 * it skips the end screen.
	 */
	private void startContentActivity() {
		Intent in =new Intent();
		in.setClass(EndActivity.this, AutoBrowseActivity.class);
		startActivity(in);
		finish();
	}
	
}
