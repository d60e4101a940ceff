/*
 * Slide-show screen showing one action at a time: its picture, its title from actionIntro and its
 * text from shadowInfos, all at currentPosition in the ControlCenter arrays. Flings on the picture
 * or the content area pass through a GestureDetector to goNextAction or goPreAction, which move
 * the position by one or show a toast at either end. A sliding drawer swaps its tray icon as it
 * opens and closes, and the title icon asks in a dialog before finishing the activity.
 */
package com.obnero.tubao.resbox;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SlidingDrawer;
import android.widget.TextView;
import android.widget.Toast;

import com.obnero.tubao.basketball.R;

/**
 * 教学动作通过幻灯片来显示的主Activity
 */
public class SlidingActivity extends Activity implements GestureDetector.OnGestureListener,
		View.OnTouchListener, android.view.View.OnClickListener {

	// 滑动的抽屉
	private SlidingDrawer sd;
	// 打开关闭按钮的图片切换
	private ImageView icTray;
	private TextView title;
	private TextView intro;
	private ImageView picture;
	private GestureDetector gestureDetector = null;
	private LinearLayout contentArea;
	// 抽屉标题的图标，点击后返回主界面
	private ImageView titleIcon;
	// 当前正在显示的动作在ControlCenter的三个动作数组中的位置
	private int currentPosition = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.sliding_activity);
		// 创建手势检测器
		gestureDetector = new GestureDetector(this);
		// Loads position 0 at once, so the ControlCenter arrays must be filled before this screen
		// starts.
		initView();
	}

	private void initView() {

		sd = (SlidingDrawer) findViewById(R.id.drawer);
		icTray = (ImageView) findViewById(R.id.ic_tray);
		title = (TextView) findViewById(R.id.title);
		intro = (TextView) findViewById(R.id.intro);

		contentArea = (LinearLayout) findViewById(R.id.content);
		// onDown returns false, so the detector doesn't claim the down event; being long-clickable
		// lets the view take it, so the later move and up events that a fling needs still reach
		// onTouch.
		contentArea.setLongClickable(true);
		contentArea.setOnTouchListener(this);

		titleIcon = (ImageView) findViewById(R.id.title_icon);
		titleIcon.setOnClickListener(this);

		picture = (ImageView) findViewById(R.id.picture);

        loadData(currentPosition);

		picture.setLongClickable(true);
		picture.setOnTouchListener(this);

		sd.setOnDrawerCloseListener(onDrawerCloseListener);
		sd.setOnDrawerOpenListener(onDrawerOpenListener);

	}

	public boolean onDown(MotionEvent e) {
		return false;
	}

	/**
	 * Only horizontal distance counts: a start x of 400 and an end x of 250 give 150 > 120, a left
	 * swipe to the next action; a gap of 120 px or less does nothing.
	 */
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		if ((e1.getX() - e2.getX()) > 120) {
			goNextAction();
		} else if ((e1.getX() - e2.getX()) < -120) {
			goPreAction();
		}
		return false;
	}

	// 手势向左滑动时，显示下一张动作图片和数据
	private void goNextAction() {
		int tmp = currentPosition + 1;
		// Bounded by actionIntro's length, so actionImage and shadowInfos need at least that many
		// entries.
		if (tmp < ControlCenter.actionIntro.length ) {
			currentPosition = tmp;
			loadData(currentPosition);

		} else { // 防止下标溢出
			alert(getResources().getString(R.string.alter_last_page));
		}
	}

	// 手势向右滑动时，显示上一张动作图片和数据
	private void goPreAction() {
		int tmp = currentPosition - 1;
		if (tmp >=0) {
			currentPosition = tmp;
			loadData(currentPosition);
		} else { // 防止下标溢出
			alert(getResources().getString(R.string.alter_first_page));
		}
	}

	// 加载图片和数据
	private void loadData(int position) {
		// Indexes with currentPosition; every caller passes that same value.
		picture.setBackgroundResource(ControlCenter.actionImage[currentPosition]);
		title.setText(ControlCenter.actionIntro[currentPosition]);
		intro.setText(ControlCenter.shadowInfos[currentPosition]);
	}

	private void alert(String info) {
		Toast.makeText(this, info, Toast.LENGTH_SHORT).show();

	}

	/**
	 * Unused detector callbacks; the ones returning false leave the event unclaimed.
	 */
	public void onLongPress(MotionEvent e) {
	}

	public boolean onScroll(MotionEvent e1, MotionEvent e2,
			float distanceX, float distanceY) {
		return false;
	}

	public void onShowPress(MotionEvent e) {
	}

	public boolean onSingleTapUp(MotionEvent e) {

		return false;
	}

	/**
	 * Shared by the picture and the content area, so flings on either change the action.
	 */
	public boolean onTouch(View view, MotionEvent event) {
		return gestureDetector.onTouchEvent(event);
	}

	// 抽屉打开的事件监听
	private SlidingDrawer.OnDrawerOpenListener onDrawerOpenListener = new SlidingDrawer.OnDrawerOpenListener() {

		// Swaps the tray icon to the collapse image while the drawer is open; the close listener
		// restores the expand image.
		public void onDrawerOpened() {
			icTray.setBackgroundResource(R.drawable.ic_tray_collapse);
		}
	};
	// 抽屉关闭的事件监听
	private SlidingDrawer.OnDrawerCloseListener onDrawerCloseListener = new SlidingDrawer.OnDrawerCloseListener() {

		public void onDrawerClosed() {
			icTray.setBackgroundResource(R.drawable.ic_tray_expand);
		}
	};

	// 对标题图标点击事件的监听
	public void onClick(View v) {
		// R.id.title_icon为返回主界面的图标
		if (v.getId() == R.id.title_icon) {
			returnMainDialog();
		}
	}
	
	// 弹出对话框，确认后返回主界面
	private void returnMainDialog() {
		// Confirm finishes this activity; cancel only dismisses the dialog.
		new AlertDialog.Builder(SlidingActivity.this).setIcon(
				R.drawable.icon).setTitle(
				getResources().getString(R.string.return_main))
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

}
