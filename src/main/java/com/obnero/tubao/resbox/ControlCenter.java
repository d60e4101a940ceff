/*
 * Keeps app-wide mutable state in static fields: setting-screen switches, menu flags, menu order
 * and the per-action arrays that the browsing screens index. Static blocks fill the maps and the
 * menu list when the class loads. The action text and timing arrays start as null and must be
 * assigned before SlidingActivity or ShowCountentActivity reads them. Index i in every action
 * array refers to the same action, so their lengths need to agree.
 */
package com.obnero.tubao.resbox;

import android.net.Uri;

import com.obnero.tubao.basketball.R;

import java.util.ArrayList;
import java.util.HashMap;

public class ControlCenter {

	public static final String AUTHORITY =
	        "com.obnero.tubao_basketball.provider";
	
	public static final int VERSION = 1;
	// 设置界面中各设置项的开关
	public static HashMap<String,Boolean> setSetting = new HashMap<String,Boolean>();
	public static String[] shadowInfos;
	
	public static String DB_NAME = "action.db"; 
	public static String ZIP_NAME ="action.zip";
	// 存放数据库的路径
	public static String DB_PATH = "/data/data/com.obnero.tubao.basketball/databases/";
	public static String ACTION_CONTENT_TYPE = "vnd.android.cursor.dir/vnd.newpower.tubao_basketball.action";
	/**
	 * Built from the same authority string as AUTHORITY, followed by an action path.
	 */
	public static Uri CONTENT_URI = Uri.parse("content://com.obnero.tubao_basketball.provider/action/");
	
	
	/**
	 * Forty drawables, action00 to action39; SlidingActivity walks up to actionIntro.length, so
	 * this array needs at least that many entries.
	 */
	public static final int[] actionImage = new int[] { R.drawable.action00,
			R.drawable.action01, R.drawable.action02, R.drawable.action03,
			R.drawable.action04, R.drawable.action05, R.drawable.action06,
			R.drawable.action07, R.drawable.action08, R.drawable.action09,
			R.drawable.action10, R.drawable.action11, R.drawable.action12,
			R.drawable.action13, R.drawable.action14, R.drawable.action15,
			R.drawable.action16, R.drawable.action17, R.drawable.action18,
			R.drawable.action19, R.drawable.action20, R.drawable.action21,
			R.drawable.action22,R.drawable.action23, R.drawable.action24, 
			R.drawable.action25, R.drawable.action26, R.drawable.action27,
			R.drawable.action28, R.drawable.action29, R.drawable.action30, 
			R.drawable.action31, R.drawable.action32,R.drawable.action33, 
			R.drawable.action34, R.drawable.action35, R.drawable.action36,
			R.drawable.action37, R.drawable.action38, R.drawable.action39};
	public static String[] actionIntro ;
	public static long[] actionDelay ;
	public static int[] actionSecond ;
	
	// 显示的菜单
	public static HashMap<String,Boolean> menuSetting = new HashMap<String,Boolean>();
	static {
		// MenuSetting.setShow unboxes each flag, so every key in its menu needs an entry here or
		// it throws a NullPointerException.
		menuSetting.put("browse", true);  //浏览
		menuSetting.put("review", true);//复习
		menuSetting.put("search", true);//搜索
		menuSetting.put("help", true);//帮助
		menuSetting.put("sliding", true);//幻灯片
		menuSetting.put("setting", true);//设置
		menuSetting.put("more", true);//更多
		menuSetting.put("zoom", true);//放大模式
	}

	/**
	 * Allowed menu keys in display order; setShow throws when a key whose flag is true is missing
	 * from this list.
	 */
	public static ArrayList<String> menuShowKeys = new ArrayList<String>();
	static {
		menuShowKeys.add("browse");
		menuShowKeys.add("review");
		menuShowKeys.add("search");
		menuShowKeys.add("zoom");
		menuShowKeys.add("sliding");
		menuShowKeys.add("help");
		menuShowKeys.add("setting");
		menuShowKeys.add("more");
	}

	public static String[] actionRepeat;
	
	public static final int MAIN_LAYOUT_BACKGROUND = R.drawable.background;
	
	static {
		// SettingActivity unboxes both values, so removing either entry makes its onCreate throw.
		setSetting.put(Constant.TIME_SWITCH, false);  //上下班时间定制的开关,默认关闭
		setSetting.put(Constant.VOLUMN_ON_OFF, true);//声音开关，默认打开
	}

}
