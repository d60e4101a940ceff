/*
 * Opens the action database through SQLiteOpenHelper, with its name and version taken from
 * ControlCenter, and can copy a prepared database out of a zip asset. createDataBaseWithZip has to
 * run before the first getReadableDatabase or getWritableDatabase. If no file is present at that
 * first open, the helper builds an empty one through onCreate, and a later unpack returns early
 * because the file then exists.
 */
package com.obnero.tubao.provider;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.obnero.tubao.resbox.ControlCenter;
import com.obnero.tubao.struct.Action;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Opens the action database, which ships zipped in the assets and is unpacked on first start.
 */
public class DbHelper extends SQLiteOpenHelper {

	private Context context;

	public DbHelper(Context context) {
		super(context, ControlCenter.DB_NAME, null, ControlCenter.VERSION);
		this.context = context;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		Action.createTable(db);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Only an upgrade that starts at version 1 changes anything; from any other old version
		// the existing tables stay as they are.
		if (oldVersion == 1) {
			new UpgradeFromVersion1(db).doUpgrade();
		}
	}

	/**
	 * Unpacks DB_NAME from the asset ZIP_NAME into the app's database folder, unless it is there.
	 */
	public void createDataBaseWithZip() throws IOException {
		File dbFile = context.getDatabasePath(ControlCenter.DB_NAME);
		if (dbFile.exists()) {
			return;
		}
		// The databases folder may not exist yet if no database has been opened, and
		// FileOutputStream cannot create missing folders.
		dbFile.getParentFile().mkdirs();
		ZipInputStream zip = new ZipInputStream(context.getAssets().open(ControlCenter.ZIP_NAME));
		try {
			ZipEntry entry;
			while ((entry = zip.getNextEntry()) != null) {
				if (ControlCenter.DB_NAME.equals(entry.getName())) {
					copy(zip, dbFile);
					return;
				}
			}
			throw new IOException(ControlCenter.DB_NAME + " not found in " + ControlCenter.ZIP_NAME);
		} finally {
			zip.close();
		}
	}

	private static void copy(InputStream in, File file) throws IOException {
		OutputStream out = new FileOutputStream(file);
		try {
			byte[] buffer = new byte[8192];
			int n;
			while ((n = in.read(buffer)) > 0) {
				out.write(buffer, 0, n);
			}
		} finally {
			out.close();
		}
	}
}
