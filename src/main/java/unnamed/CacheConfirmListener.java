/*
 * Runs when the user accepts the cellular-data warning raised by CacheClickListener; it closes the
 * dialog and queues the video without repeating the storage check made before the dialog opened.
 */
package unnamed;

import android.content.DialogInterface;

import com.garnevex.common.tools.ToastUtils;
import com.garnevex.qimiao.YoujiDetailActivity;
import com.garnevex.qimiao.down.DownManager;

class CacheConfirmListener implements DialogInterface.OnClickListener {
	final CacheClickListener parent;

	CacheConfirmListener(CacheClickListener parent) {
		super();
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// Same message choice as the Wi-Fi path: true means the video was already cached.
		if (DownManager.addCache(YoujiDetailActivity.getTravelNote(parent.activity))) {
			ToastUtils.showToast(parent.activity.getApplicationContext(), "该视频已缓存");
		} else {
			ToastUtils.showToast(parent.activity.getApplicationContext(), "已成功添加至缓存列表中");
		}
	}
}
