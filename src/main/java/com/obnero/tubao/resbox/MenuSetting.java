/*
 * Builds a map of eight menu entries, each tying a key to a label resource and the intent it
 * launches, then filters that map by a flag map. The constructor fills the map, and setShow must
 * be called afterwards: it copies each flag into its item and puts the shown items into showMenu
 * and keys.
 */
package com.obnero.tubao.resbox;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.obnero.tubao.basketball.R;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

public class MenuSetting {

	/**
	 * Every item by key, shown or not; showMenu holds only the items whose flag was true.
	 */
	private HashMap<String, MenuItem> menu = new HashMap<String, MenuItem>();
	
	public HashMap<String, MenuItem> showMenu = new HashMap<String, MenuItem>();

	/**
	 * Shown keys in the HashMap's iteration order, not in menuShowKeys order; a second setShow
	 * call appends them again.
	 */
	Vector<String> keys = new Vector<String>();

	public class MenuItem {
		public Intent goIntent;
		public int textRes;
		public boolean show;
		public String key;
	}

	public MenuSetting(Context context) {
		initMenu(context);

	}

	/**
	 * Each key here must match a key in ControlCenter.menuSetting, or setShow will find no flag
	 * for it.
	 */
	public void initMenu(Context context) {
		MenuItem mi = new MenuItem();
		mi.key = "browse";
		mi.textRes = R.string.browse;
		mi.goIntent = new Intent(context, AutoBrowseActivity.class);
		menu.put("browse", mi);
		
		 mi = new MenuItem();
		mi.key = "review";
		mi.textRes = R.string.review;
		mi.goIntent = new Intent(context, ReviewActivity.class);
		menu.put("review", mi);
		
		 mi = new MenuItem();
		mi.key = "zoom";
		mi.textRes = R.string.zoom_mode;
		mi.goIntent = new Intent(context, ZoomActivity.class);
		menu.put("zoom", mi);
		
		mi = new MenuItem();
		mi.key = "search";
		mi.textRes = R.string.search;
		mi.goIntent = new Intent(context, SearchActivity.class);
		menu.put("search", mi);
		
		 mi = new MenuItem();
		mi.key = "help";
		mi.textRes = R.string.help;
		mi.goIntent = new Intent(context, HelpActivity.class);
		menu.put("help", mi);
		
		 mi = new MenuItem();
		mi.key = "setting";
		mi.textRes = R.string.setting;
		mi.goIntent = new Intent(context, SettingActivity.class);
		menu.put("setting", mi);
		
		mi = new MenuItem();
		mi.key = "sliding";
		mi.textRes = R.string.sliding;
		mi.goIntent = new Intent(context, SlidingActivity.class);
		menu.put("sliding", mi);
		
		mi = new MenuItem();
		mi.key = "more";
		mi.textRes = R.string.more;
		// This entry opens a market: search URI with ACTION_VIEW instead of an activity class, so
		// it needs an app that handles that scheme.
		Intent in = new Intent();
        in.setAction(Intent.ACTION_VIEW);  
        Uri uri = Uri.parse("market://search?q=pub:\"Sample Developer\"");
        in.setData(uri);
        mi.goIntent =in;
		menu.put("more", mi);
	}

   // 设置在menu主界面显示的菜单
	public void setShow(HashMap<String, Boolean> show) throws Exception {
		Set<String> allKeys = menu.keySet();
		Iterator<String> it = allKeys.iterator();
		while (it.hasNext()) {
			
			String key = it.next();
			Boolean s = show.get(key);
			if (allKeys.contains(key)) {
				// Unboxing the flag throws NullPointerException when the show map lacks this key.
				menu.get(key).show = s;
				if (s) { 
					showMenu.put(key, menu.get(key));
					// The item is already in showMenu when this throws, so a config error leaves
					// both collections partly filled.
					if (ControlCenter.menuShowKeys.contains(key))
						keys.add(key);
					else
						throw new Exception("config error");
				}
			}
		}
	}
}
