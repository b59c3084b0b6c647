/*
 * Wraps one SQLiteOpenHelper created by init. getDb opens the database through it, creating it on
 * first use, and destroy closes it. init must run first.
 */
package com.garnevex.qimiao.local;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

public class YJDbImpl extends YJDb {
	/** database opener */
	private YJSQLiteOpenHelper helper;

	@Override
	public void init(Context context, List<String> createTableSqls, String dbName) {
		helper = new YJSQLiteOpenHelper(context, createTableSqls, dbName);
	}

	@Override
	public void destroy() {
		if (helper != null) {
			helper.close();
		}
	}

	@Override
	public SQLiteDatabase getDb() {
		return helper.getWritableDatabase();
	}

}
