package com.garnevex.qimiao.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

public class CollectWorldAdapter$ViewHolder {
  /**
   * Fills the annotated fields from view when the holder is built.
   */
  CollectWorldAdapter$ViewHolder(View view) {
    ButterKnife.inject(this, view);
  }

  @InjectView(2131492948) ImageView faceImg;
  @InjectView(2131492977) TextView titleTvSmall;
  @InjectView(2131492978) TextView titleTvBig;
}
