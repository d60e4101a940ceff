/*
 * Searches the actions in ControlCenter for a case-insensitive substring of their title
 * (actionIntro) or text (shadowInfos). Each search rebuilds the list adapter and the found list
 * together, so row n of the list opens the action at index found.get(n) in ShowCountentActivity.
 */
package com.obnero.tubao.resbox;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.obnero.tubao.basketball.R;

import java.util.ArrayList;

/**
 * Lists the actions whose title or text contains a keyword; a click opens the action.
 */
public class SearchActivity extends Activity implements View.OnClickListener,
		AdapterView.OnItemClickListener {

	private EditText searchCondition;
	private TextView searchTotal;
	private TextView noResult;
	private ListView searchResult;
	// Action index of each row in the result list.
	private ArrayList<Integer> found = new ArrayList<Integer>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search_activity);
		searchCondition = (EditText) findViewById(R.id.searchCondition);
		searchTotal = (TextView) findViewById(R.id.search_total);
		noResult = (TextView) findViewById(R.id.no_result);
		searchResult = (ListView) findViewById(R.id.search_result);
		searchResult.setOnItemClickListener(this);
		findViewById(R.id.search_button).setOnClickListener(this);
	}

	public void onClick(View v) {
		// The key is trimmed and lower-cased once so it can be compared with the lower-cased
		// texts; e.g. " Dribble " becomes "dribble" and matches "Crossover dribble".
		String key = searchCondition.getText().toString().trim().toLowerCase();
		// A blank key only shows a toast and leaves the previous result list and its index mapping
		// untouched.
		if (key.length() == 0) {
			Toast.makeText(this, R.string.search_key, Toast.LENGTH_SHORT).show();
			return;
		}
		// Cleared before the loop so that indices from an earlier search cannot shift the click
		// mapping.
		found.clear();
		ArrayList<String> titles = new ArrayList<String>();
		for (int i = 0; i < ControlCenter.actionIntro.length; i++) {
			if (ControlCenter.actionIntro[i].toLowerCase().contains(key)
					|| ControlCenter.shadowInfos[i].toLowerCase().contains(key)) {
				found.add(i);
				titles.add(ControlCenter.actionIntro[i]);
			}
		}
		searchTotal.setText(getString(R.string.search_result, found.size()));
		// The no-result text shows only when nothing matched, while the count line shows the total
		// either way, 0 included.
		noResult.setVisibility(found.isEmpty() ? View.VISIBLE : View.GONE);
		searchResult.setAdapter(new ArrayAdapter<String>(this, R.layout.text, R.id.text, titles));
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(this, ShowCountentActivity.class);
		intent.putExtra("id", found.get(position));
		startActivity(intent);
	}
}
