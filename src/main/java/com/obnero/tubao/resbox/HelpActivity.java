/*
 * A static help screen with no title bar, built from the help_activity layout; only the view with
 * id delete reacts to clicks, and it finishes the activity.
 */
package com.obnero.tubao.resbox;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.obnero.tubao.basketball.R;

/**
 * Explains the controls of the browse screen; the delete button closes it.
 */
public class HelpActivity extends Activity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// This has to come before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.help_activity);
		findViewById(R.id.delete).setOnClickListener(this);
	}

	public void onClick(View v) {
		if (v.getId() == R.id.delete) {
			finish();
		}
	}
}
