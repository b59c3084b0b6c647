/*
 * Handles a tap on the cache button of a note detail screen: it checks free storage first, then
 * the network, and queues the note's video with DownManager directly on Wi-Fi or, on cellular
 * data, only after the user accepts a warning dialog handled by CacheConfirmListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.garnevex.common.tools.Network;
import com.garnevex.common.tools.SdCard;
import com.garnevex.common.tools.ToastUtils;
import com.garnevex.qimiao.R;
import com.garnevex.qimiao.YoujiDetailActivity;
import com.garnevex.qimiao.down.DownManager;

public class CacheClickListener implements View.OnClickListener {
	final YoujiDetailActivity activity;

	public CacheClickListener(YoujiDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// 缓存后至少保留100MB可用空间
		if (YoujiDetailActivity.getTravelNote(activity).video_size < (SdCard.getAvailableBytes() - 104857600L)) {
			if (Network.isWifi(activity.getApplicationContext())) {
				// addCache returning true means the video was already cached, and false means it
				// has just been queued.
				if (DownManager.addCache(YoujiDetailActivity.getTravelNote(activity))) {
					ToastUtils.showToast(activity.getApplicationContext(), "该视频已缓存");
				} else {
					ToastUtils.showToast(activity.getApplicationContext(), "已成功添加至缓存列表中");
				}
			} else if (Network.isAvailable(activity.getApplicationContext())) {
				new AlertDialog.Builder(activity).setMessage("使用运营商网络缓存将产生流量费用，您是否要继续？").setPositiveButton("是", new CacheConfirmListener(this)).setNegativeButton("否", null).show();
			} else {
				ToastUtils.showToast(activity.getApplicationContext(), activity.getString(R.string.network_unavailable));
			}
		} else {
			ToastUtils.showToast(activity.getApplicationContext(), "储存空间不足，整理内存后重试");
		}
	}

}
