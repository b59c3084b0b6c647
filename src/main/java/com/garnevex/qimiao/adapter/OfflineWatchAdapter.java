/*
 * Shows download tasks for offline travel notes, one row each with cover, title, state label and
 * progress. Binding also tells OfflineWatchFragment whether to start or stop live progress updates
 * for the row's views. It then attaches tap and long-press handlers that carry the task.
 */
package com.garnevex.qimiao.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.garnevex.common.DataProvider;
import com.garnevex.common.tools.VUtils;
import com.garnevex.qimiao.R;
import com.garnevex.qimiao.fragment.OfflineWatchFragment;
import com.garnevex.qimiao.local.bean.DownTask;

import java.util.HashMap;
import java.util.List;

import unnamed.OfflineClickListener;
import unnamed.OfflineLongClickListener;

public class OfflineWatchAdapter extends BaseAdapterEx<DownTask> {

	HashMap<Integer, String> mDateMaps;
	private Bitmap mHeaderDefault;
	private int firstVideoIndex = -1;
	public OfflineWatchFragment mOfflineWatchFragment;
	public long lastTime;

	public OfflineWatchAdapter(Context context, List<DownTask> list,
			OfflineWatchFragment fragment) {
		super(context, list, R.drawable.default_image);
		mOfflineWatchFragment = fragment;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		View view = convertView;
		try {
			DownTask task = mList.get(position);
			if (view == null) {
				view = mInflater.inflate(R.layout.item_offline_watch,
						parent, false);
				view.setTag(new ViewHolder(view));
			}
			holder = (ViewHolder) view.getTag();
			DataProvider.getInstance().getImage(task.travelNote.face,
					holder.faceImg, 2, true, mImageDefault, 0, 0);
			// State 4 swaps the progress widgets for the total size formatted by
			// Formatter.formatFileSize, and every other state does the reverse. Visibility is set
			// in both branches because recycled rows keep the previous row's settings.
			if (task.state == 4) {
				holder.stateTv.setVisibility(View.GONE);
				holder.progressTv.setVisibility(View.GONE);
				holder.progressbar.setVisibility(View.GONE);
				holder.sizeTv.setVisibility(View.VISIBLE);
				holder.sizeTv.setText(Formatter.formatFileSize(mContext,
						task.total_size));
			} else {
				holder.progressbar.setVisibility(View.VISIBLE);
				holder.stateTv.setVisibility(View.VISIBLE);
				holder.progressTv.setVisibility(View.VISIBLE);
				holder.sizeTv.setVisibility(View.GONE);
			}
			// Only state 2 starts updates, and every other state calls stopUpdate with the same
			// views, so the fragment is told on each bind whether this row should be updated.
			if (task.state == 2) {
				mOfflineWatchFragment.startUpdate(holder.progressTv,
						holder.progressbar, task);
			} else {
				mOfflineWatchFragment.stopUpdate(holder.progressTv,
						holder.progressbar, task);
			}
			// States 1 to 3 set the label, the progress text colour, the label icon and the bar
			// drawable; any other state leaves these as the recycled view had them.
			switch (task.state) {
			case 1:// waiting
				holder.stateTv.setText("等待中");
				holder.progressTv.setTextColor(Color.parseColor("#aaaaaa"));
				VUtils.setDrawbleLeft(mContext, holder.stateTv,
						R.drawable.icon_offline_waiting);
				holder.progressbar.setProgressDrawable(mContext.getResources()
						.getDrawable(R.drawable.progress_grey));
				break;
			case 2:// ioing
				holder.stateTv.setText("缓存中");
				holder.progressTv.setTextColor(Color.parseColor("#fbd7b1"));
				holder.progressbar.setProgressDrawable(mContext.getResources()
						.getDrawable(R.drawable.progress_orange));
				VUtils.setDrawbleLeft(mContext, holder.stateTv,
						R.drawable.icon_offline_loading);
				break;
			case 3:// pause
				holder.stateTv.setText("已暂停");
				holder.progressTv.setTextColor(Color.parseColor("#aaaaaa"));
				VUtils.setDrawbleLeft(mContext, holder.stateTv,
						R.drawable.icon_offline_paused);
				holder.progressbar.setProgressDrawable(mContext.getResources()
						.getDrawable(R.drawable.progress_grey));
				break;
			default:
				break;
			}
			holder.titleTv.setText(task.travelNote.title);
			if (task.total_size > 0) {
				float percent = (float) task.progress / (float) task.total_size;
				// The bar uses a max of 1000 for finer steps, while the text shows whole percent
				// cut down, not rounded. For example, progress 250 of total_size 1000 gives 0.25,
				// so the bar is at 250 and the text reads "25%"; 999 of 1000 reads "99%".
				holder.progressbar.setMax(1000);
				holder.progressbar.setProgress((int) (percent * 1000));
				holder.progressTv.setText((int) (percent * 100) + "%");
			} else {
				// With no positive total the ratio is skipped and the row shows 0%.
				holder.progressbar.setProgress(0);
				holder.progressTv.setText("0%");
			}

			// New listeners on each bind keep the tap and long press tied to the task this row now
			// shows.
			holder.rootView.setOnClickListener(new OfflineClickListener(this,
					task));
			holder.rootView.setOnLongClickListener(new OfflineLongClickListener(
					this, task));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return view;
	}

	public static class ViewHolder {
		ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}

		@InjectView(R.id.face_img) ImageView faceImg;
		@InjectView(R.id.state_tv) TextView stateTv;
		@InjectView(R.id.title_tv) TextView titleTv;
		@InjectView(R.id.progressbar) ProgressBar progressbar;
		@InjectView(R.id.progress_tv) TextView progressTv;
		@InjectView(R.id.size_tv) TextView sizeTv;
		@InjectView(R.id.root_view) View rootView;
	}
}
