package com.renrolia.core;

/**
 * Maintainer to create or upgrade data base
 * 
 */
public interface DBMaintainer {

	public void createTables(Object database, int dbVersion);
	
	public void onUpgrade(Object database, int oldVersion, int newVersion);
}
