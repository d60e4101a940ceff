package com.obnero.tubao.provider;

/**
 * Template method: subclasses supply the steps, doUpgrade() fixes their order.
 */
public abstract class DbUpgradeTemplate {
	protected abstract void createTempTable();

	protected abstract void transDataFromOldTable();

	protected abstract void dropOldTable();

	protected abstract void createNewTable();

	/**
	 * The new table is created only after the old one is dropped, so both may share a name.
	 */
	public void doUpgrade() {
		createTempTable();
		transDataFromOldTable();
		dropOldTable();
		createNewTable();
	}
}
