/*
 * Robolectric tests of the action data. After a normal start the provider serves 40 rows whose
 * sort runs from 1 to 40 and whose columns match ControlCenter's arrays. An action database
 * already on disk is read instead of the shipped one. An upgrade from version 1 leaves an empty
 * action table with six columns.
 */
package com.obnero.tubao.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.obnero.tubao.Screens;
import com.obnero.tubao.resbox.ControlCenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataTest {

	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void startLoadsTheFortyActionsInSortOrder() {
		Screens.startMain();
		Cursor c = context.getContentResolver().query(ControlCenter.CONTENT_URI,
				new String[] { " * " }, null, null, "sort");
		assertEquals(40, c.getCount());
		for (int i = 0; c.moveToNext(); i++) {
			assertEquals(i + 1, c.getInt(c.getColumnIndexOrThrow("sort")));
			String title = c.getString(c.getColumnIndexOrThrow("title"));
			assertEquals(title, ControlCenter.actionIntro[i]);
			assertEquals(title, ControlCenter.actionRepeat[i]);
			assertEquals(c.getString(c.getColumnIndexOrThrow("intro")), ControlCenter.shadowInfos[i]);
			// second is stored in milliseconds and actionSecond in whole seconds, so integer
			// division drops the remainder.
			assertEquals(c.getInt(c.getColumnIndexOrThrow("second")) / 1000, ControlCenter.actionSecond[i]);
			assertEquals(c.getLong(c.getColumnIndexOrThrow("delay")), ControlCenter.actionDelay[i]);
		}
		c.close();
		// the fourth action lasts 25500 ms: whole seconds only
		assertEquals(25, ControlCenter.actionSecond[3]);
		assertEquals(ControlCenter.ACTION_CONTENT_TYPE, context.getContentResolver().getType(ControlCenter.CONTENT_URI));
	}

	@Test
	public void anExistingDatabaseIsNotUnpackedAgain() {
		// The file is created before start, so createDataBaseWithZip finds it and returns, and the
		// app reads this single row.
		SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(
				context.getDatabasePath(ControlCenter.DB_NAME), null);
		db.execSQL("create table action (_id integer primary key, title text, intro text, "
				+ "second integer, delay integer, sort integer)");
		db.execSQL("insert into action values (1, 'Own', 'Own action', 9000, 1000, 1)");
		// With the current version set, SQLiteOpenHelper runs neither onCreate nor onUpgrade on
		// this file.
		db.setVersion(ControlCenter.VERSION);
		db.close();
		Screens.startMain();
		assertEquals(1, ControlCenter.actionIntro.length);
		assertEquals("Own", ControlCenter.actionIntro[0]);
		// The stored 9000 ms comes out as 9 whole seconds.
		assertEquals(9, ControlCenter.actionSecond[0]);
	}

	@Test
	public void upgradeFromVersionOneRecreatesAnEmptyActionTable() {
		Screens.startMain();
		DbHelper helper = new DbHelper(context);
		SQLiteDatabase db = helper.getWritableDatabase();
		helper.onUpgrade(db, 1, 2);
		Cursor c = db.rawQuery("select * from action", null);
		assertFalse(c.moveToFirst());
		assertEquals(6, c.getColumnCount());
		c.close();
	}
}
