package com.obnero.tubao.struct;

import android.database.sqlite.SQLiteDatabase;

/**
 * Schema of the "action" table: one training action with its texts, its length and the delay
 * before it in milliseconds, and its place in the sequence.
 */
public class Action {

	public static void createTable(SQLiteDatabase db) {
		// "if not exists" leaves a table unpacked from the zip untouched. second holds
		// milliseconds, as in 25500 for 25 s.
		db.execSQL("create table if not exists action (_id integer primary key autoincrement, "
				+ "title text, intro text, second integer, delay integer, sort integer)");
	}
}
