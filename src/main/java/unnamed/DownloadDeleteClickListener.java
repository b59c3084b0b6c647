/*
 * Dialog button handler that deletes the long-pressed task through DownManager and redraws the
 * adapter. The which argument is ignored, so any button wired to this listener deletes.
 */
package unnamed;

import android.content.DialogInterface;

import com.garnevex.qimiao.down.DownManager;

class DownloadDeleteClickListener implements DialogInterface.OnClickListener{
	final OfflineLongClickListener parent;
	DownloadDeleteClickListener(OfflineLongClickListener parent){
		this.parent=parent;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		DownManager.delete(parent.task);
		parent.adapter.notifyDataSetChanged();
		if(parent.adapter.mList.size()==0){//刷新页面，让emptyview显示出来
			parent.adapter.mOfflineWatchFragment.getData();
		}
	}
}
