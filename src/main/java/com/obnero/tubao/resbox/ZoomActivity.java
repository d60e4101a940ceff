/*
 * Pages through the images in ControlCenter.actionImage by swipes and toggles a ShaderView overlay
 * from the options menu. Two ImageViews take turns: on each move the visible one animates out and
 * the hidden one gets the new image and animates in, so they swap roles every time. The index in
 * position is shared by every handler, held within the array bounds, and shown as a one-based
 * "n/total" label after each finger lift. The menu label follows isZoomShown, and choosing the
 * item shows the overlay with the current image or hides it.
 */
package com.obnero.tubao.resbox;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.obnero.tubao.basketball.R;

public class ZoomActivity extends Activity {

	/**
	 * onPrepareOptionsMenu reads this to pick the label, and onOptionsItemSelected flips it.
	 */
	private boolean isZoomShown = false;
	/**
	 * Zero-based index into actionImage; the move methods keep it between 0 and length - 1.
	 */
	private int position = 0;
	/**
	 * Coordinates of the last ACTION_DOWN, subtracted on ACTION_UP to get the swipe vector.
	 */
	private float down_x;
	private float down_y;
	private ImageView imageView1;
	private ImageView imageView2;
	private TextView location;
	private String place;
	/**
	 * Looked up the first time the overlay is shown and kept so that it can be hidden later.
	 */
	private ShaderView shaderView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zoom_activity);
		imageView1 = (ImageView) findViewById(R.id.imagePre);
		imageView2 = (ImageView) findViewById(R.id.imageNex);
		imageView1.setBackgroundResource(ControlCenter.actionImage[position]);
		location = (TextView) findViewById(R.id.location);
		// The label is one-based: position 0 of five images shows "1/5".
		place = new StringBuilder().append(position + 1).append("/")
				.append(ControlCenter.actionImage.length).toString();
		location.setText(place);

		Toast.makeText(this, R.string.zoom, Toast.LENGTH_SHORT).show();
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// This runs each time the menu is about to be shown, so clearing and adding again leaves
		// exactly one item with the current label.
		if (isZoomShown) {
			menu.clear();
			menu.add(R.string.cacel_zoom);
		} else {
			menu.clear();
			menu.add(R.string.show_zoom);
		}
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// With a single menu item, any selection simply toggles the overlay.
		if (isZoomShown) {
			isZoomShown = false;
			shaderView.setVisibility(View.GONE);
		} else {
			isZoomShown = true;
			shaderView = (ShaderView) findViewById(R.id.zoomView);
			shaderView.setVisibility(View.VISIBLE);
			// The overlay gets the image at the current position; later swipes do not reach it
			// until it is shown again.
			shaderView.initView(ControlCenter.actionImage[position]);
			shaderView.invalidate();
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			down_x = event.getX();
			down_y = event.getY();
			break;
		case MotionEvent.ACTION_UP:
			float x = event.getX() - down_x;
			float y = event.getY() - down_y;
			// The larger axis wins, and ties go horizontal: a delta of (-120, 40) is a left swipe.
			// A tap with no movement reaches moveLeftOrRight with 0, which does nothing.
			if (Math.abs(x) >= Math.abs(y)) {
				moveLeftOrRight(x);
			} else {
				moveTopOrBottom(y);
			}

			// The label is rebuilt after every lift, even when position did not change.
			place = new StringBuilder().append(position + 1).append("/")
					.append(ControlCenter.actionImage.length).toString();
			location.setText(place);
			break;
		}
		return super.onTouchEvent(event);
	}

	private void moveLeftOrRight(float x) {
		// A rightward swipe (positive x) moves to the previous image and a leftward one to the
		// next; at either end of the array nothing moves.
		if (x > 0) {
			if (position > 0) {
				position--;
				// Whichever view is visible now animates out, and the hidden one receives the new
				// image and becomes visible.
				if (imageView1.getVisibility() == View.VISIBLE) {
					imageView1.startAnimation(AnimationUtils.loadAnimation(this,
							R.anim.left_out));
					imageView2.startAnimation(AnimationUtils.loadAnimation(this,
							R.anim.left_in));
					imageView1.setVisibility(View.GONE);
					imageView2.setVisibility(View.VISIBLE);
					imageView2
							.setBackgroundResource(ControlCenter.actionImage[position]);
				} else {
					imageView2.startAnimation(AnimationUtils.loadAnimation(this,
							R.anim.left_out));
					imageView1.startAnimation(AnimationUtils.loadAnimation(this,
							R.anim.left_in));
					imageView2.setVisibility(View.GONE);
					imageView1.setVisibility(View.VISIBLE);
					imageView1
							.setBackgroundResource(ControlCenter.actionImage[position]);
				}
			}
		} else if (x < 0) {
			if (position < ControlCenter.actionImage.length - 1) {
				position++;
				if (imageView1.getVisibility() == View.VISIBLE) {
					imageView1.startAnimation(AnimationUtils.loadAnimation(this,
							R.anim.right_out));
					imageView2.startAnimation(AnimationUtils.loadAnimation(this,
							R.anim.right_in));
					imageView1.setVisibility(View.GONE);
					imageView2.setVisibility(View.VISIBLE);
					imageView2
							.setBackgroundResource(ControlCenter.actionImage[position]);
				} else {
					imageView2.startAnimation(AnimationUtils.loadAnimation(this,
							R.anim.right_out));
					imageView1.startAnimation(AnimationUtils.loadAnimation(this,
							R.anim.right_in));
					imageView2.setVisibility(View.GONE);
					imageView1.setVisibility(View.VISIBLE);
					imageView1
							.setBackgroundResource(ControlCenter.actionImage[position]);
				}
			}
		}
	}

	/**
	 * Same scheme vertically: a downward swipe (positive y) goes back with the bottom animations,
	 * and an upward one goes forward with the top animations.
	 */
	private void moveTopOrBottom(float y) {
		if (y > 0) {
			if (position > 0) {
				position--;
				if (imageView1.getVisibility() == View.VISIBLE) {
					imageView1.startAnimation(AnimationUtils.loadAnimation(this,
							R.anim.bottom_out));
					imageView2.startAnimation(AnimationUtils.loadAnimation(this,
							R.anim.bottom_in));
					imageView1.setVisibility(View.GONE);
					imageView2.setVisibility(View.VISIBLE);
					imageView2
							.setBackgroundResource(ControlCenter.actionImage[position]);
				} else {
					imageView2.startAnimation(AnimationUtils.loadAnimation(this,
							R.anim.bottom_out));
					imageView1.startAnimation(AnimationUtils.loadAnimation(this,
							R.anim.bottom_in));
					imageView2.setVisibility(View.GONE);
					imageView1.setVisibility(View.VISIBLE);
					imageView1
							.setBackgroundResource(ControlCenter.actionImage[position]);
				}
			}
		} else if (y < 0) {
			// At the last image an upward swipe leaves the position and both views unchanged.
			if (position < ControlCenter.actionImage.length - 1) {
				position++;
				if (imageView1.getVisibility() == View.VISIBLE) {
					imageView1.startAnimation(AnimationUtils.loadAnimation(this,
							R.anim.top_out));
					imageView2.startAnimation(AnimationUtils.loadAnimation(this,
							R.anim.top_in));
					imageView1.setVisibility(View.GONE);
					imageView2.setVisibility(View.VISIBLE);
					imageView2
							.setBackgroundResource(ControlCenter.actionImage[position]);
				} else {
					imageView2.startAnimation(AnimationUtils.loadAnimation(this,
							R.anim.top_out));
					imageView1.startAnimation(AnimationUtils.loadAnimation(this,
							R.anim.top_in));
					imageView2.setVisibility(View.GONE);
					imageView1.setVisibility(View.VISIBLE);
					imageView1
							.setBackgroundResource(ControlCenter.actionImage[position]);
				}
			}
		}

	}
}
