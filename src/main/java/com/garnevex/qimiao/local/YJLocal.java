package com.garnevex.qimiao.local;

import android.content.Context;

import com.garnevex.qimiao.local.bean.DownTask;

import java.util.List;

/**
 * @description 本类对象是糗秘数据库操作的接口，特别注意，所有的表在这里注册
 * 
 */
public abstract class YJLocal {
	/**
	 * 往数据库插入数据成功
	 */
	public static final int TRUE_SQL = 1;

	/**
	 * 往数据库插入数据出错
	 */
	public static final int FALSE_SQL = 0;

	private static YJLocal instance;

	/**
	 * Created lazily on first call. init with a database name must run before any task method
	 * reaches the database.
	 */
	public static YJLocal getInstance() {
		if (instance == null) {
			instance = new YJLocalImpl();
		}
		return instance;
	}
	
	/**
	 * 数据库的初始化，创建下载任务表和APK表
	 * 
	 * @param context
	 * @param dbName
	 *            数据库名
	 */
	public abstract void init(Context context, String dbName);

	/**
	 * 关闭数据库
	 */
	public abstract void destroy();

	/**
	 * 得到数据库中所有的下载任务
	 */
	public abstract List<DownTask> getAllDownTask();

	/**
	 * 删除数据库中的一条下载记录
	 * 
	 * @param taskId
	 *            下载taskId
	 */
	public abstract void delDownTask(int taskId);

	/**
	 * 删除数据库中的一条下载记录
	 * 
	 * @param url
	 *            下载的本地路径
	 */

	public abstract void delDownTask(String url);

	

	/**
	 * 修改数据库中一条下载信息
	 * 
	 * @param taskInfo
	 *            下载任务
	 */
	public abstract void updateDownTask(DownTask taskInfo);

	/**
	 * 插入一条下载信息，有可能更新一条下载信息
	 * 
	 * @param down
	 */
	public abstract void insertDownTask(DownTask down);

	/**
	 * 获得本地文件的下载信息
	 * 
	 * @param url
	 */
	public abstract DownTask getDownTask(String url);

	

	public abstract void clearRollcall();

	

	

}
