/*
 * Browses the actions held in ControlCenter's parallel arrays. A Gallery backed by ActionAdapter
 * shows a thumbnail and title for each index. Selecting an index swaps the large image and the
 * intro text, and clicking one starts ShowCountentActivity with that index as the int extra id.
 * Gallery positions are indices into actionImage, actionIntro and shadowInfos, so actionIntro and
 * shadowInfos must be at least as long as actionImage, which sets the item count.
 */
package com.obnero.tubao.resbox;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.obnero.tubao.basketball.R;

/**
 * Every action in a gallery; the selected one is shown large with its text, a click opens it.
 */
public class ReviewActivity extends Activity implements AdapterView.OnItemSelectedListener,
		AdapterView.OnItemClickListener {

	private ImageSwitcher imageSwitcher;
	private TextSwitcher messageSwitcher;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.review_activity);
		imageSwitcher = (ImageSwitcher) findViewById(R.id.imageswitcher);
		// A switcher needs a factory to make the views it flips between; without one,
		// setImageResource and setText have no view to fill.
		imageSwitcher.setFactory(new ViewSwitcher.ViewFactory() {
			public View makeView() {
				ImageView image = new ImageView(ReviewActivity.this);
				image.setScaleType(ImageView.ScaleType.FIT_CENTER);
				return image;
			}
		});
		messageSwitcher = (TextSwitcher) findViewById(R.id.messageswitcher);
		messageSwitcher.setFactory(new ViewSwitcher.ViewFactory() {
			public View makeView() {
				return new TextView(ReviewActivity.this);
			}
		});
		Gallery gallery = (Gallery) findViewById(R.id.gallery);
		gallery.setAdapter(new ActionAdapter());
		gallery.setOnItemSelectedListener(this);
		gallery.setOnItemClickListener(this);
	}

	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// The position indexes the same arrays as the adapter, e.g. position 3 shows
		// actionImage[3] with shadowInfos[3].
		imageSwitcher.setImageResource(ControlCenter.actionImage[position]);
		messageSwitcher.setText(ControlCenter.shadowInfos[position]);
	}

	public void onNothingSelected(AdapterView<?> parent) {
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(this, ShowCountentActivity.class);
		// The extra is the array index, the same value getItemId returns, not a database _id.
		intent.putExtra("id", position);
		startActivity(intent);
	}

	private class ActionAdapter extends BaseAdapter {
		public int getCount() {
			return ControlCenter.actionImage.length;
		}

		public Object getItem(int position) {
			return ControlCenter.actionIntro[position];
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			// A recycled row is reused when the gallery hands one in, and gallery_item is inflated
			// only otherwise. Both child views are refilled on every call, so a reused row never
			// keeps its old action.
			if (convertView == null) {
				convertView = getLayoutInflater().inflate(R.layout.gallery_item, parent, false);
			}
			((ImageView) convertView.findViewById(R.id.image_item))
					.setImageResource(ControlCenter.actionImage[position]);
			((TextView) convertView.findViewById(R.id.image_name))
					.setText(ControlCenter.actionIntro[position]);
			return convertView;
		}
	}
}
