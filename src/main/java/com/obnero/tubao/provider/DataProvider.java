/*
 * Reads the action table through the content resolver at ControlCenter.CONTENT_URI and returns a
 * single column as an array. Each method runs its own query ordered by "sort". Because all four
 * use the same ordering, index i in every array refers to the same row, so callers can read the
 * arrays side by side.
 */
package com.obnero.tubao.provider;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;

import com.obnero.tubao.resbox.ControlCenter;

public class DataProvider {

	public static String[] getActionIntro(Context context) {
		ContentResolver cr = context.getContentResolver();
		Cursor c = cr.query(ControlCenter.CONTENT_URI, new String[] { " * " },
				null, null, "sort");

		// The array is sized from the row count and filled in cursor order; an empty result gives
		// an empty array.
		String[] actionIntro = new String[c.getCount()];
		int i = 0;
		while (c.moveToNext()) {

			// getColumnIndexOrThrow throws IllegalArgumentException if the result has no "intro"
			// column.
			actionIntro[i] = c.getString(c.getColumnIndexOrThrow("intro"));
			i++;
		}
		c.close();
		return actionIntro;
	}

	public static int[] getActionSecond(Context context) {
		ContentResolver cr = context.getContentResolver();
		Cursor c = cr.query(ControlCenter.CONTENT_URI, new String[] { " * " },
				null, null, "sort");

		int[] actionSecond = new int[c.getCount()];
		int i = 0;
		while (c.moveToNext()) {

			// Integer division truncates: a stored value of 2500 becomes 2.
			actionSecond[i] = c.getInt(c.getColumnIndexOrThrow("second")) / 1000;
			i++;
		}
		c.close();
		return actionSecond;
	}

	public static long[] getActionDelay(Context context) {
		ContentResolver cr = context.getContentResolver();
		Cursor c = cr.query(ControlCenter.CONTENT_URI, new String[] { " * " },
				null, null, "sort");

		long[] actionDelay = new long[c.getCount()];
		int i = 0;
		while (c.moveToNext()) {

			// The delay is returned unchanged, with no unit conversion, unlike the "second"
			// column.
			actionDelay[i] = c.getLong(c.getColumnIndexOrThrow("delay"));
			i++;
		}
		c.close();
		return actionDelay;
	}

	public static String[] getActionTitle(Context context) {
		ContentResolver cr = context.getContentResolver();
		Cursor c = cr.query(ControlCenter.CONTENT_URI, new String[] { " * " },
				null, null, "sort");

		String[] actionTitle = new String[c.getCount()];
		int i = 0;
		while (c.moveToNext()) {

			actionTitle[i] = c.getString(c.getColumnIndexOrThrow("title"));
			i++;
		}
		c.close();
		return actionTitle;
	}
}
