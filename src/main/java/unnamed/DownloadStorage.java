package unnamed;

import android.content.Context;

import cn.aigestudio.downloader.bizs.DLInfo;

import java.util.List;

/**
 * 下载信息与任务的存储管理
 *
 */
public final class DownloadStorage {

	/**
	 * Lazily created singleton. The first caller's context builds both stores, and later contexts
	 * are ignored.
	 */
	private static DownloadStorage instance = null;

	/**
	 * Every public accessor below is synchronized on the single instance, so calls through this
	 * class reach the two stores one at a time.
	 */
	private DLInfoStore dlInfoStore;
	private TaskStore taskStore;

	private DownloadStorage(Context context) {
		dlInfoStore = new DLInfoStore(context);
		taskStore = new TaskStore(context);
	}

	public static synchronized DownloadStorage getInstance(Context context) {
		if (null == instance) {
			instance = new DownloadStorage(context);
		}
		return instance;
	}

	/**
	 * 保存下载信息
	 *
	 * @param dlInfo {@link DLInfo}
	 */
	public synchronized void saveDLInfo(DLInfo dlInfo) {
		dlInfoStore.insertInfo(dlInfo);
	}

	/**
	 * 删除下载信息
	 *
	 * @param id 要删除下载信息的标识
	 **/
	public synchronized void deleteDLInfo(String id) {
		dlInfoStore.deleteInfo(id);
	}

	/**
	 * 更新下载信息
	 *
	 * @param dlInfo {@link DLInfo}
	 */
	public synchronized void updateDLInfo(DLInfo dlInfo) {
		dlInfoStore.updateInfo(dlInfo);
	}

	/**
	 * 获取下载信息
	 *
	 * @param id 要获取下载信息的标识
	 * @return {@link DLInfo}
	 */
	public synchronized DLInfo getDLInfo(String id) {
		return dlInfoStore.queryInfo(id);
	}

	/**
	 * 保存任务
	 *
	 * @see TaskRecord
	 */
	public synchronized void saveTask(TaskRecord tr) {
		taskStore.insertTask(tr);
	}

	/**
	 * 删除任务
	 *
	 * @param id 要删除任务的标识
	 */
	public synchronized void deleteTasks(String id) {
		taskStore.deleteTasks(id);
	}

	/**
	 * 删除任务
	 *
	 * @param tId 要删除任务的标识
	 */
	public synchronized void deleteTask(String tId) {
		taskStore.deleteTask(tId);
	}

	/**
	 * 更新任务
	 *
	 * @see TaskRecord
	 */
	public synchronized void updateTask(TaskRecord tr) {
		taskStore.updateTask(tr);
	}

	/**
	 * 获取任务
	 *
	 * @return {@link TaskRecord}
	 */
	public synchronized List<TaskRecord> getTasks(String dlId) {
		return taskStore.queryTasks(dlId);
	}

}
