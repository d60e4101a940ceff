/*
 * Upgrades from schema version 1 by dropping the action table and recreating it through
 * Action.createTable; the temp-table and copy steps are empty, so old rows are not kept.
 */
package com.obnero.tubao.provider;

import android.database.sqlite.SQLiteDatabase;

import com.obnero.tubao.struct.Action;

public class UpgradeFromVersion1 extends DbUpgradeTemplate {
	private SQLiteDatabase db;

	public UpgradeFromVersion1(SQLiteDatabase db) {
		this.db = db;
	}

	@Override
	protected void createTempTable() {
	}

	@Override
	protected void dropOldTable() {
		DbUtils.dropTable(db, "action");
	}

	@Override
	protected void createNewTable() {
		Action.createTable(db);
	}

	@Override
	protected void transDataFromOldTable() {
	}

}
