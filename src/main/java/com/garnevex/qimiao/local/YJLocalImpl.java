/*
 * Registers the download-task and APK tables with YJDb. Each download-task operation then builds a
 * new DownTaskDao over the writable database. Every exception is caught and logged, so callers see
 * no error.
 */
package com.garnevex.qimiao.local;

import android.content.Context;

import com.garnevex.common.local.table.ApkTable;
import com.garnevex.common.tools.LogManager;
import com.garnevex.qimiao.local.bean.DownTask;
import com.garnevex.qimiao.local.dao.DownTaskDao;
import com.garnevex.qimiao.local.table.DownTaskTable;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 糗秘本地存储的具体实现
 * </p>
 * 
 */
public class YJLocalImpl extends YJLocal {

	@Override
	public void clearRollcall() {
	}

	@Override
	public void init(Context context, String dbName) {
		List<String> createTableSqls = new ArrayList<String>();
		// Tables are created in this list order when the database file is first made.
		createTableSqls.add(DownTaskTable.getCreateTableSqlOrder());
		createTableSqls.add(ApkTable.getCreateTableSqlOrder());
		LogManager.d("YJLocalImpl", "init");
		// dbName is used as the database file name.
		YJDb.getInstance().init(context, createTableSqls, dbName);
	}

	@Override
	public void destroy() {
        YJDb.getInstance().destroy();
	}

	@Override
	public List<DownTask> getAllDownTask() {
		// The method returns null, not an empty list, when the query throws.
		List<DownTask> downTasks =null;
		try {
			downTasks = new DownTaskDao(YJDb.getInstance().getDb())
					.getAll();
		} catch (Exception e) {
			LogManager.d("YJLocalImpl", e.getMessage());
		}

		return downTasks;
	}

	@Override
	public void delDownTask(int taskId) {
		try {
			new DownTaskDao(YJDb.getInstance().getDb()).delete(taskId);
		} catch (Exception e) {
			LogManager.d("YJLocalImpl", e.getMessage());
		}

	}

	@Override
	public void delDownTask(String url) {
		try {
			new DownTaskDao(YJDb.getInstance().getDb()).delete(url);
		} catch (Exception e) {
			LogManager.d("YJLocalImpl", e.getMessage());
		}

	}

	

	@Override
	public void updateDownTask(DownTask taskInfo) {
		try {
			new DownTaskDao(YJDb.getInstance().getDb()).update(taskInfo);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void insertDownTask(DownTask down) {
		try {
			DownTaskDao dao = new DownTaskDao(YJDb.getInstance().getDb());
			// An id of -1 always inserts. Any other id updates the row if it exists, so id 5 with
			// a stored row 5 becomes an update.
			if(down.id!=-1&&dao.exist(down.id)){
				dao.update(down);
			}else {
				dao.insert(down);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public DownTask getDownTask(String url) {

		DownTask downTask = null;

		try {
			downTask = new DownTaskDao(YJDb.getInstance().getDb())
					.select(url);
		} catch (Exception e) {
			e.printStackTrace();

		}

		return downTask;
	}

}
