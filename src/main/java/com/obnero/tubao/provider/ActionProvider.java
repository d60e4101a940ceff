/*
 * A read-only content provider: every query, whatever its URI, goes to the action table through
 * one DbHelper. getType answers one fixed type, and insert, delete and update each throw
 * UnsupportedOperationException.
 */
package com.obnero.tubao.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.obnero.tubao.resbox.ControlCenter;

/**
 * Serves ControlCenter.CONTENT_URI from the "action" table. The database is opened at the first
 * query, since the provider is created before MainActivity unpacks it.
 */
public class ActionProvider extends ContentProvider {

	private DbHelper dbHelper;

	@Override
	public boolean onCreate() {
		// This only builds the helper; SQLiteOpenHelper does not touch the file until
		// getReadableDatabase is called.
		dbHelper = new DbHelper(getContext());
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		// The uri is never checked and no grouping is applied; projection, selection and sortOrder
		// pass straight to SQLite.
		return dbHelper.getReadableDatabase().query("action", projection, selection,
				selectionArgs, null, null, sortOrder);
	}

	@Override
	public String getType(Uri uri) {
		return ControlCenter.ACTION_CONTENT_TYPE;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		throw new UnsupportedOperationException("the actions are read-only");
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		throw new UnsupportedOperationException("the actions are read-only");
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		throw new UnsupportedOperationException("the actions are read-only");
	}
}
