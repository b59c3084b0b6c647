package com.garnevex.qimiao.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

/**
 * Views of one download row, filled by the matching ViewInjector when the holder is built.
 */
public class OfflineWatchAdapter$ViewHolder {
  OfflineWatchAdapter$ViewHolder(View view) {
    ButterKnife.inject(this, view);
  }

  @InjectView(2131492948) ImageView faceImg;
  @InjectView(2131492963) TextView stateTv;
  @InjectView(2131492949) TextView titleTv;
  @InjectView(2131492912) ProgressBar progressbar;
  @InjectView(2131492964) TextView progressTv;
  @InjectView(2131492965) TextView sizeTv;
  @InjectView(2131492928) View rootView;
}
