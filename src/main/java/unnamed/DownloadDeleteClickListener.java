package unnamed;

import android.content.DialogInterface;

import com.garnevex.qimiao.down.DownManager;

/**
 * Confirm handler of the delete dialog: deletes the long-pressed task, then refreshes the list and
 * reloads when nothing is left.
 */
class DownloadDeleteClickListener implements DialogInterface.OnClickListener{
	final OfflineLongClickListener holder;
	DownloadDeleteClickListener(OfflineLongClickListener holder){
		this.holder=holder;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		DownManager.delete(holder.task);
		holder.adapter.notifyDataSetChanged();
		if(holder.adapter.mList.size()==0){//刷新页面，让emptyview显示出来
			holder.adapter.mOfflineWatchFragment.getData();
		}
	}
}
