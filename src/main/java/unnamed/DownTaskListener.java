/*
 * Download callbacks for one DownTask that persist its size, progress and state through YJLocal
 * and coordinate with DownManager's single static currentTask. A progress tick from a task that is
 * not currentTask stops that download. Finishing or stopping clears currentTask and calls
 * resumeDownloads, and state changes are announced with a DownTaskChangeEvent.
 */
package unnamed;

import cn.aigestudio.downloader.bizs.DLManager;
import cn.aigestudio.downloader.interfaces.SimpleDListener;

import com.garnevex.common.tools.LogManager;
import com.garnevex.qimiao.MApplication;
import com.garnevex.qimiao.bean.event.DownTaskChangeEvent;
import com.garnevex.qimiao.down.DownManager;
import com.garnevex.qimiao.local.YJLocal;
import com.garnevex.qimiao.local.bean.DownTask;

import de.greenrobot.event.EventBus;

import java.io.File;

public final class DownTaskListener extends SimpleDListener {
	final DownTask task;
	public DownTaskListener(DownTask task){
		this.task=task;
	}
	@Override
	public void onStart(String fileName, String realUrl, int fileSize) {
		// A size of zero or less is ignored, leaving total_size and the stored row untouched.
		if(fileSize>0){
			task.total_size=fileSize;		
			LogManager.d("DownManager", " currentTask onStart video_size "+fileSize+"  "+DownManager.currentTask);
			YJLocal.getInstance().updateDownTask(task);
		}
	}

	@Override
	public void onProgress(int progress) {
		task.progress=progress;		
		LogManager.d("DownManager", " currentTask onProgress "+progress+" "+DownManager.currentTask+" "+Thread.currentThread().getName());	
		LogManager.d("DownManager", " currentTask dt "+task);	
		// Stops this download when another task, or none, is current, yet still stores the
		// progress just received.
		if (DownManager.currentTask == null || DownManager.currentTask != task) {
			DLManager.getInstance(MApplication.mApplication).dlStop(task.url);
		}
		YJLocal.getInstance().updateDownTask(task);	
		
	}

	@Override
	public void onStop(int progress) {
		// Only state 2 moves to 3; a stop in any other state is ignored entirely.
		if(task.state==2){
			task.state=3;
			LogManager.d("DownManager", " currentTask onStop ");	
			
			YJLocal.getInstance().updateDownTask(task);
			EventBus.getDefault().post(new DownTaskChangeEvent());
			// currentTask is cleared before resumeDownloads runs, so that call sees no current
			// task.
			if(DownManager.currentTask==task){
				LogManager.d("DownManager", " currentTask == dt ");	
				DownManager.currentTask=null;
			}
			DownManager.resumeDownloads();
		}
	}

	@Override
	public void onFinish(File file) {
		task.state=4;
		LogManager.d("DownManager", " currentTask onFinish ");	
		
		YJLocal.getInstance().updateDownTask(task);
		EventBus.getDefault().post(new DownTaskChangeEvent());
		if(DownManager.currentTask==task){
			LogManager.d("DownManager", " currentTask == dt ");	
			DownManager.currentTask=null;
		}
		DownManager.resumeDownloads();
	}

	@Override
	public void onError(int status, String error) {
		LogManager.d("DownManager", " onError status "+status+" "+error);	
		if(task.state==2&&status==0){
			//说明是手动暂停
			task.state=3;
			LogManager.d("DownManager", " currentTask onStop ");	
			YJLocal.getInstance().updateDownTask(task);
			EventBus.getDefault().post(new DownTaskChangeEvent());
			DownManager.resumeDownloads();
		}
		// Runs for every error, whatever the state or status, so a failed current task always
		// frees the slot.
		if(DownManager.currentTask==task){
			LogManager.d("DownManager", " currentTask == dt ");	
			DownManager.currentTask=null;
		}
	}
}
