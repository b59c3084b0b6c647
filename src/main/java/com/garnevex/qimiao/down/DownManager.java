/*
 * Runs a queue of video downloads with one active task at a time. Tasks live both in the static
 * downTasks list and in YJLocal's store, and their state field (1 waiting, 2 downloading, 3
 * stopped, 4 done) is saved to the store when changed here. startDown picks or switches the task
 * in currentTask, marks it 2 and hands its URL to DLManager with a DownTaskListener. addCache,
 * stop and resumeDownloads reach it through startNextTask.
 */
package com.garnevex.qimiao.down;

import cn.aigestudio.downloader.bizs.DLManager;

import com.garnevex.common.bean.TravelNote;
import com.garnevex.common.constant.APPConstant;
import com.garnevex.common.tools.LogManager;
import com.garnevex.common.tools.MD5Utils;
import com.garnevex.common.tools.Network;
import com.garnevex.qimiao.MApplication;
import com.garnevex.qimiao.bean.event.DownTaskChangeEvent;
import com.garnevex.qimiao.local.YJLocal;
import com.garnevex.qimiao.local.bean.DownTask;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;

import unnamed.DownTaskListener;

public class DownManager {

	/**
	 * Last task handed to DLManager; startDown(null) keeps it while its state is 2 and rescans
	 * otherwise.
	 */
	public static DownTask currentTask;
	/**
	 * Files are saved as cacheDir/lower-case MD5 of the video URL, so one URL maps to one file.
	 */
	public static final String cacheDir = APPConstant.downloadDir + "/video";

	/**
	 * Unlike init, this starts the next task without checking for Wi-Fi.
	 */
	public static void resumeDownloads() {
		startNextTask();
	}

	public static final ArrayList<DownTask> downTasks = new ArrayList<DownTask>();

	/**
	 * Loads every stored task into downTasks and only starts one automatically on Wi-Fi.
	 */
	public static void init() {
		downTasks.addAll(YJLocal.getInstance().getAllDownTask());
		if (Network.isWifi(MApplication.mApplication)) {
			startNextTask();
		}
	}

	/**
	 * 添加下载任务
	 *
	 * @param travelNote
	 * @return true代表任务已经存在，false代表正常加入下载任务
	 */
	public static boolean addCache(TravelNote travelNote) {
		// Duplicates are judged by the stored record for the video URL, not by downTasks, so a
		// known URL returns true and leaves the queue untouched.
		if (YJLocal.getInstance().getDownTask(travelNote.video) == null) {
			DownTask downTask = new DownTask();
			downTask.travelNote = travelNote;
			downTask.url = travelNote.video;
			downTask.fileName = MD5Utils.getMD5Lower(travelNote.video);
			downTask.filePath = cacheDir + "/" + downTask.fileName;
			downTask.total_size = travelNote.video_size;
			// 等待下载
			downTask.state = 1;
			// Appended, saved, then offered to startNextTask; if another task is running, this one
			// simply waits in state 1.
			downTasks.add(downTask);

			YJLocal.getInstance().insertDownTask(downTask);
			startNextTask();
			return false;
		} else {
			return true;
		}
	}

	private static void startNextTask() {
		startDown(null);
	}

	/**
	 * State 3 is never picked by startDown(null). So if the stopped task was currentTask, the next
	 * waiting task starts.
	 */
	public static void stop(DownTask task) {
		DLManager.getInstance(MApplication.mApplication).dlStop(task.url);
		task.state = 3;
		YJLocal.getInstance().updateDownTask(task);
		EventBus.getDefault().post(new DownTaskChangeEvent());
		startNextTask();
	}

	public static void startDown(DownTask downTask) {
		// Automatic choice: a running currentTask is kept. Otherwise the first state-2 task wins,
		// else the first state-1 task. Example: states [3, 1, 2] pick the third entry, and [3, 1,
		// 1] pick the second.
		if (downTask == null) {
			// 2: 下载中, 1: 等待下载
			if (currentTask != null
					&& currentTask.state == 2) {
				return;
			}
			currentTask = null;
			for (DownTask dt : downTasks) {
				if (dt.state == 2) {
					currentTask = dt;
					break;
				} else if (dt.state == 1
						&& currentTask == null) {
					currentTask = dt;
				}
			}
		} else {
			// Asking for the current task again only reposts the event. A different current task
			// is put back to 1, saved, and stopped in DLManager before the new one takes over.
			if (currentTask != null) {
				if (downTask == currentTask) {
					EventBus.getDefault().post(new DownTaskChangeEvent());
					LogManager.d("DownManager", "  downTask == currentTask");
					return;
				} else {
					currentTask.state = 1;
					YJLocal.getInstance().updateDownTask(currentTask);
					DownTask lastTask = currentTask;
					currentTask = downTask;
					LogManager.d("DownManager", "  dlStop ");
					DLManager.getInstance(MApplication.mApplication).dlStop(
							lastTask.url);
				}
			}
			currentTask = downTask;
		}
		if (currentTask == null) {
			LogManager.d("DownManager", "  currentTask == null ");
			return;
		}

		// Saved as 2 before DLManager starts, so a later startDown(null) treats it as running.
		currentTask.state = 2;
		YJLocal.getInstance().updateDownTask(currentTask);
		EventBus.getDefault().post(new DownTaskChangeEvent());
		if (currentTask != null) {
			DLManager.getInstance(MApplication.mApplication).dlStart(
					currentTask.url, cacheDir, currentTask.fileName,
					new DownTaskListener(currentTask));
		}
	}

	public static String hasCached(String videoUrl) {
		// A path is returned only when the stored task is in state 4 and the file really exists on
		// disk; otherwise the result is null.
		DownTask downTask = YJLocal.getInstance().getDownTask(videoUrl);
		// 4: 下载完成
		if (downTask != null && downTask.state == 4) {
			String videoPath = cacheDir + "/" + downTask.fileName;
			File videoFile = new File(videoPath);
			if (videoFile.isFile() && videoFile.exists()) {
				return videoPath;
			}
		}
		return null;
	}

	/**
	 * 任务已存在时返回空字符串，否则返回null
	 *
	 * @param travelNote
	 * @return
	 */
	public static String getCacheIn(TravelNote travelNote) {
		// Checks the in-memory list, not the store, using DownTask's own equality against a task
		// built from the note's video URL.
		if (downTasks.contains(new DownTask(travelNote.video))) {
			return "";
		} else {
			return null;
		}
	}

	public static void delete(DownTask downTask) {
		// Removes the task from the list, the store and the disk, then cancels its download. An
		// exception at any step is printed and skips the remaining steps.
		try {
			downTasks.remove(downTask);
			YJLocal.getInstance().delDownTask(downTask.url);
			File file = new File(downTask.filePath);
			if (file.exists()) {
				file.delete();
			}
			DLManager.getInstance(MApplication.mApplication).dlCancel(
					downTask.url);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
