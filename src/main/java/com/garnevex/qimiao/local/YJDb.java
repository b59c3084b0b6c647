package com.garnevex.qimiao.local;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

/**
 * @description 糗秘对sqlite数据库的操作
 * 
 */
public abstract class YJDb {
	private static YJDb instance;

	/**
	 * Created lazily on first call. init must run before getDb.
	 */
	public static YJDb getInstance() {
		if (instance == null) {
			instance = new YJDbImpl();
		}

		return instance;
	}
	
	/**
	 * 初始化数据库操作
	 * 
	 * @param context
	 *            上下文
	 * @param createTableSqls
	 *            要创建数据库表的Sql语句
	 * @param dbName
	 *            数据库名
	 */
	public abstract void init(Context context, List<String> createTableSqls,
			String dbName);

	/**
	 * 销毁数据库操作
	 */
	public abstract void destroy();

	/**
	 * 得到本类数据库操作对象
	 */
	public abstract SQLiteDatabase getDb();
}
