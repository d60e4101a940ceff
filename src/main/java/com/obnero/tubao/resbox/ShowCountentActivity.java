/*
 * Shows one action chosen by the int extra "id": its text from actionIntro and its picture from
 * actionImage. The wallpaper button decodes that picture on a new thread and sets it as the
 * wallpaper. On success the thread sends a message to a handler, which shows a toast on the main
 * thread.
 */
package com.obnero.tubao.resbox;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obnero.tubao.basketball.R;

import java.io.IOException;

public class ShowCountentActivity extends Activity implements View.OnClickListener {
	
	private TextView title;  // 题目
	private ImageView image; // 完整的图片
	private Button  setting_wallpaper; // 设置壁纸
	private Button  setting_share; // 分享
	private int id;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.countenance);
		 RelativeLayout layout =(RelativeLayout)findViewById(R.id.relativelayout);
	     // 设置背景图片，图片名为background
	    layout.setBackgroundResource(R.drawable.background);
		title = (TextView) findViewById(R.id.title);
		image = (ImageView) findViewById(R.id.image);
		setting_wallpaper = (Button) findViewById(R.id.setting_wallpaper);
		// Without the extra, id is -1: the title and image stay empty and the button gets no
		// listener.
		id = getIntent().getIntExtra("id", -1);
		if(-1 != id ){
			// 设置文字和图片
			title.setText(ControlCenter.actionIntro[id]);
			image.setBackgroundResource(ControlCenter.actionImage[id]);
			setting_wallpaper.setOnClickListener(this);
		}
		

	}
	
	@Override
	public void onClick(View v) {
		int vid = v.getId();
		if (R.id.setting_wallpaper == vid) {
			// Decoding and setWallpaper run off the main thread; the toast can't be shown from
			// here, so the handler shows it.
			new Thread(new Runnable() {
				public void run() {
					Bitmap bitmap = BitmapFactory.decodeResource(
							getResources(), ControlCenter.actionImage[id]);
					try {
						setWallpaper(bitmap);
					} catch (IOException e) {
						e.printStackTrace();
						// On failure no message is sent, so the user sees no toast.
						return;
					}
					handler.sendEmptyMessage(0);
				}
			}).start();

		}
	}

	/**
	 * Created during construction on the main thread, so handleMessage runs there.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			Toast.makeText(ShowCountentActivity.this,
					R.string.setting_wallpaper, Toast.LENGTH_SHORT).show();
			super.handleMessage(msg);
		}
	};

}
