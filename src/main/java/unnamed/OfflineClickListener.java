/*
 * Handles taps on a row of the offline download list and starts, stops or plays the task according
 * to its state.
 */
package unnamed;

import android.os.SystemClock;
import android.view.View;

import com.garnevex.common.tools.LogManager;
import com.garnevex.common.tools.ToastUtils;
import com.garnevex.qimiao.PlayActivity;
import com.garnevex.qimiao.adapter.OfflineWatchAdapter;
import com.garnevex.qimiao.down.DownManager;
import com.garnevex.qimiao.local.bean.DownTask;

import java.io.File;

public class OfflineClickListener implements View.OnClickListener {
	final OfflineWatchAdapter adapter;
	final DownTask task;

	public OfflineClickListener(OfflineWatchAdapter adapter, DownTask task) {
		super();
		this.adapter = adapter;
		this.task = task;
	}

	@Override
	public void onClick(View view) {

		// lastTime lives on the adapter, so it is shared by every row: a tap at 10500 ms after one
		// accepted at 10000 ms is dropped, and a dropped tap does not move lastTime.
		if (SystemClock.uptimeMillis() - adapter.lastTime < 800) {
			LogManager.d("offline", " lastTime < 1000 ");
		} else {
			adapter.lastTime = SystemClock.uptimeMillis();
			// States 1 and 3 start the download, 2 stops it, 4 plays the file, and any other value
			// does nothing.
			switch (task.state) {
				case 1:
					DownManager.startDown(task);
					break;
				case 2:
					DownManager.stop(task);
					break;
				case 3:
					DownManager.startDown(task);
					break;
				case 4:
					if (new File(task.filePath).exists()) {
						PlayActivity.start(adapter.mContext, task.travelNote);
					} else {
						// In state 4 a missing file also removes the task through
						// DownManager.delete.
						ToastUtils.showToast(adapter.mContext, "文件不存在或已删除");
						DownManager.delete(task);
					}
					break;
			}
		}
	}

}
