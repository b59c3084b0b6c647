/*
 * Opens the database at version 8. On first creation it runs each given CREATE statement in order.
 */
package com.garnevex.qimiao.local;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.garnevex.common.tools.LogManager;

import java.util.List;

/**
 * <p>
 * 打开数据库的助手类
 * </p>
 * 
 */
public class YJSQLiteOpenHelper extends SQLiteOpenHelper {
	private List<String> createTableSqls = null;
	/**
	 * @param myContext
	 *            the context in which to create or open SQLite Database
	 */
	public YJSQLiteOpenHelper(Context myContext, List<String> createTableSqls,
			String name) {
		// 数据库记录结构改变，版本加1
		super(myContext, name, null,8);
		this.createTableSqls = createTableSqls;
		LogManager.d("YJSQLiteOpenHelper", "YJSQLiteOpenHelper-----------");
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		LogManager.d("YJSQLiteOpenHelper", "onCreate");
		// The try wraps the whole loop, so one failing statement skips all the statements after
		// it.
		try {
			if (createTableSqls != null) {
				for (String createTableSql : createTableSqls) {
					LogManager.d("YJSQLiteOpenHelper",
							"onCreate createTableSql=" + createTableSql);
					db.execSQL(createTableSql);
				}
			}

		} catch (Exception e) {
			LogManager.e("YJSQLiteOpenHelper", "Error in onCreate !");
		}

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Only logs. Tables already on disk stay as they were when the version rises.
		LogManager.d("YJSQLiteOpenHelper", "onUpgrade");
	}
}
