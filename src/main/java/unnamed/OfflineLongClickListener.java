/*
 * On a long press of an offline download row, asks whether to delete it; yes is handled by
 * DownloadDeleteClickListener, which receives this listener, and no just closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.garnevex.qimiao.adapter.OfflineWatchAdapter;
import com.garnevex.qimiao.local.bean.DownTask;

public class OfflineLongClickListener implements View.OnLongClickListener {
	final OfflineWatchAdapter adapter;
	final DownTask task;

	public OfflineLongClickListener(OfflineWatchAdapter adapter, DownTask task) {
		super();
		this.adapter = adapter;
		this.task = task;
	}

	@Override
	public boolean onLongClick(View view) {
		new AlertDialog.Builder(adapter.mContext).setMessage("是否删除").setPositiveButton("是", new DownloadDeleteClickListener(this)).setNegativeButton("否", null).show();
		return false;
	}

}
