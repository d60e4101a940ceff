/*
 * Static SQLite helpers that drop a table by name and read cursor values by column name.
 */
package com.obnero.tubao.provider;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class DbUtils {
	public static void dropTable(SQLiteDatabase db, String tableName) {
		StringBuffer sql = new StringBuffer();
		// With "if exists", dropping a table that does not exist does nothing.
		sql.append("drop table if exists ").append(tableName);
		db.execSQL(sql.toString());
	}
	
	public static boolean moveCursorToPosition(Cursor c, int position) {
		return c.moveToPosition(position);
	}
	
	public static int getIntByColumnName(Cursor c, String colName) {
		return c.getInt(c.getColumnIndex(colName));
	}
	
	public static String getStringByColumnName(Cursor c, String colName) {
		return c.getString(c.getColumnIndex(colName));
	}
}
