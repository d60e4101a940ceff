/*
 * Steps through a sequence of actions held in ControlCenter's parallel arrays. For each action it
 * shows the intro text for that action's delay, then counts down its seconds once per second, then
 * moves on, playing sound cues along the way. One Handler message type drives all timing:
 * initContent schedules the first tick, and each tick either loads the countdown, shows one second
 * and schedules itself again, or advances. Swipes and D-pad keys jump between actions, tapping the
 * time pauses or resumes, a long press offers a restart, and EndActivity follows the last action.
 * Every jump removes pending ticks first, so only one chain of ticks runs.
 */
package com.obnero.tubao.resbox;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.GestureDetector.OnGestureListener;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obnero.tubao.basketball.R;
import com.obnero.tubao.mediaplay.SoundPlay;

public class AutoBrowseActivity extends Activity implements OnClickListener,
		OnGestureListener, OnTouchListener, OnLongClickListener {

	private ImageView action;

	private GestureDetector gestureDetector = null;

	private TextView showTime = null;

	private TextView showActionText = null;

	private TextView shadowInfo;

	private TextView repeat = null, count = null;

	/**
	 * Index into every ControlCenter array, so those arrays must have the same length.
	 */
	private int actionPosition = 0;

	/**
	 * Seconds left in the countdown; it falls by one each tick, and a negative value means the
	 * action is finished.
	 */
	private int currentAction = 0;

	/**
	 * false means the next tick must reload currentAction from actionSecond.
	 */
	private boolean isRunned = false;

	private boolean isPause = false;

	private final static int sendInfo = 1;

	private SoundPlay play = null;

	private ImageView titleIcon = null;

	private LinearLayout contentArea;

	Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			// Trace with actionSecond 3: the first tick loads 3, then the ticks display 3, 2, 1
			// and 0 one second apart, and the tick after 0 finds -1 and calls nextActionContion.
			if (isRunned == false && actionPosition < ControlCenter.actionSecond.length) {
				setEveryActionTime();
			}
			if (currentAction >= 0 && actionPosition < ControlCenter.actionImage.length) {
				everyActionNeedTime();
			} else if (actionPosition < ControlCenter.actionImage.length) {
				nextActionContion();
			}

		};
	};

	private void setEveryActionTime() {
		currentAction = ControlCenter.actionSecond[actionPosition];
		isRunned = true;
	}

	private void everyActionNeedTime() {
		showActionText.setVisibility(View.GONE);
		setTimeAreaVisibility();
		showAction();
		repeat.setText(ControlCenter.actionRepeat[actionPosition]);
		// One-based position over the total, for example "2/5".
		count.setText(new StringBuilder(String.valueOf(actionPosition + 1))
				.append("/").append(ControlCenter.actionImage.length).toString());
		showTime.setText(String.valueOf(currentAction));
		currentAction--;
		// Each tick schedules the next one, so the chain keeps going until currentAction drops
		// below zero.
		pauseTime(1000);
	}

	private void nextActionContion() {
		// Clearing isRunned makes the next tick load the new action's seconds.
		isRunned = false;
		actionPosition++;

		// A following action shows its intro and waits its delay; past the last action the end
		// screen and the end sound follow instead.
		if (actionPosition < ControlCenter.actionImage.length) {
			initContent();
			playMusic(SoundPlay.SOUND_NEXT_ACTION);
		} else if (actionPosition >= ControlCenter.actionImage.length) {
			startEndActivity();
			playMusic(SoundPlay.SOUND_END);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// A window feature must be requested before setContentView.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		gestureDetector = new GestureDetector(this);
		setContentView(R.layout.auto_browse_activity);
		initView();
		initContent();
		// The start cue plays while the first intro is shown.
		playMusic(SoundPlay.SOUND_START);
	}

	private void initView() {
		action = (ImageView) findViewById(R.id.picture);
		contentArea = (LinearLayout) findViewById(R.id.content_area);
		action.setLongClickable(true);
		// Touches on the picture and on the intro text pass through onTouch to the gesture
		// detector, which reports swipes to onFling.
		action.setOnTouchListener(this);
		shadowInfo = (TextView) findViewById(R.id.shadow_info);
		showTime = (TextView) findViewById(R.id.time);
		showTime.setOnClickListener(this);
		showTime.setOnLongClickListener(this);
		showActionText = (TextView) findViewById(R.id.action_show);
		showActionText.setOnTouchListener(this);
		count = (TextView) findViewById(R.id.count);
		repeat = (TextView) findViewById(R.id.repeat);
		titleIcon = (ImageView) findViewById(R.id.title_icon);
		titleIcon.setOnClickListener(this);
		play = new SoundPlay(this);
		try {
			// Blocks the UI thread for 100 ms before the first content is shown.
			Thread.sleep(100);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	public boolean onTouch(View v, MotionEvent event) {
		return gestureDetector.onTouchEvent(event);
	}

	private void initContent() {
		// Shows the intro with the countdown area hidden, then schedules the first tick after
		// actionDelay milliseconds.
		if (actionPosition < ControlCenter.actionIntro.length && actionPosition >= 0) {
			showActionText.setVisibility(View.VISIBLE);
			setTimeAreaVisibility();
			showActionText.setText(ControlCenter.actionIntro[actionPosition]);
			pauseTime(ControlCenter.actionDelay[actionPosition]);
		}
	}

	private void pauseTime(long time) {
		Message msg = new Message();
		msg.what = sendInfo;
		handler.sendMessageDelayed(msg, time);
	}

	private void setTimeAreaVisibility() {
		// Visibility follows the intro text, so callers set showActionText first; repeat is hidden
		// in both branches.
		if (showActionText.getVisibility() == View.VISIBLE) {
			contentArea.setVisibility(View.GONE);
			showTime.setVisibility(View.GONE);
			count.setVisibility(View.GONE);
			repeat.setVisibility(View.GONE);
		} else {
			contentArea.setVisibility(View.VISIBLE);
			showTime.setVisibility(View.VISIBLE);
			count.setVisibility(View.VISIBLE);
			repeat.setVisibility(View.GONE);
		}
	}

	private void showAction() {
		action.setImageResource(ControlCenter.actionImage[actionPosition]);
		shadowInfo.setText(ControlCenter.shadowInfos[actionPosition]);
	}

	public void onClick(View v) {
		int id = v.getId();
		if (R.id.time == id) {
			pauseAction();
		} else if (R.id.title_icon == id) {
			returnMainDialog();
		}
	}

	private void returnMainDialog() {
		new AlertDialog.Builder(this)
				.setIcon(R.drawable.icon)
				.setTitle(getResources().getString(R.string.return_main))
				.setPositiveButton(
						getResources().getString(R.string.comfirm),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int whichButton) {
								finish();
							}
						})
				.setNegativeButton(
						getResources().getString(R.string.cancal),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int whichButton) {
							}
						}).show();
	}

	public boolean onDown(MotionEvent e) {
		return false;
	}

	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// The threshold is 120 pixels: with a start x of 400 and an end x of 250 the difference is
		// 150, so the swipe goes to the next action, and a rightward swipe of the same size goes
		// back.
		if (e1.getX() - e2.getX() > 120) {
			goNextAction();
		} else if (e1.getX() - e2.getX() < -120) {
			goPreAction();
		}
		return false;
	}

	private void goNextAction() {
		// Checks against actionIntro.length, while the ticks check actionImage.length.
		if ((actionPosition + 1) < ControlCenter.actionIntro.length) {
			actionPosition++;
			isRunned = false;
			// Removing the pending tick stops the old countdown before the new action starts its
			// own chain.
			handler.removeMessages(sendInfo);
			initContent();
		} else {
			alert(getResources().getString(R.string.alter_last_page));
		}
	}

	private void goPreAction() {
		if ((actionPosition - 1) >= 0) {
			actionPosition--;
			isRunned = false;
			handler.removeMessages(sendInfo);
			initContent();
		} else {
			alert(getResources().getString(R.string.alter_first_page));
		}
	}

	public void onLongPress(MotionEvent e) {
	}

	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}

	public void onShowPress(MotionEvent e) {
	}

	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			// The right and left D-pad keys do the same as left and right swipes; other keys get
			// the default handling.
			if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
				goNextAction();
				return true;
			} else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
				goPreAction();
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	private void startEndActivity() {
		Intent intent = new Intent();
		intent.setClass(AutoBrowseActivity.this, EndActivity.class);
		AutoBrowseActivity.this.startActivity(intent);
		// Finishing means Back does not return to this sequence.
		AutoBrowseActivity.this.finish();
	}

	private void alert(String info) {
		Toast.makeText(this, info, Toast.LENGTH_SHORT).show();
	}

	private void pauseAction() {
		// Resuming restarts the current action from its intro and its full seconds, not from the
		// second where it paused.
		if (isPause) {
			isPause = false;
			isRunned = false;
			// A swipe while paused has already scheduled a tick; drop it so only one chain runs.
			handler.removeMessages(sendInfo);
			initContent();
			// Restores the normal size after the smaller pause label.
			showTime.setTextSize(30);
		} else {
			isPause = true;
			handler.removeMessages(sendInfo);
			showTime.setText(getResources().getString(R.string.pause));
			showTime.setTextSize(15);
		}
	}

	/**
	 * Returning true consumes the long press, so no click follows to undo this toggle.
	 */
	public boolean onLongClick(View v) {
		if (v.getId() == R.id.time) {
			pauseAction();
			restartDialogAlert();
		}
		return true;
	}

	private void restartFirstAction() {
		// A fresh instance starts again at the first action with all counters reset.
		startActivity(new Intent(this, AutoBrowseActivity.class));
		finish();
	}

	private void restartDialogAlert() {
		new AlertDialog.Builder(this)
				.setIcon(R.drawable.icon)
				.setTitle(getResources().getString(R.string.restart))
				.setPositiveButton(
						getResources().getString(R.string.comfirm),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int whichButton) {
								restartFirstAction();
							}
						})
				.setNegativeButton(
						getResources().getString(R.string.cancal),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int whichButton) {
							}
						}).show();
	}

	private void playMusic(int index) {
		// SoundPlay skips the sound when the volume preference is off.
		play.playSound(index);
	}

	@Override
	public void finish() {
		super.finish();
		// Without this, a pending tick could still update or advance a finished activity.
		handler.removeMessages(sendInfo);
	}
}
