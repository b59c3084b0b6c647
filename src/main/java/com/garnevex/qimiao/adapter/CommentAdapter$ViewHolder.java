package com.garnevex.qimiao.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

/**
 * One holder type serves both comment row layouts, so each id must exist in both.
 */
public class CommentAdapter$ViewHolder {
  /**
   * Injection runs here, so the fields are set before getView uses them.
   */
  CommentAdapter$ViewHolder(View view) {
    ButterKnife.inject(this, view);
  }

  @InjectView(2131492937) ImageView headerIv;
  @InjectView(2131492908) TextView nameTv;
  @InjectView(2131492959) TextView timeTv;
  @InjectView(2131492960) TextView contentTv;
  @InjectView(2131492962) ImageView targetIv;
  @InjectView(2131492949) TextView titleTv;
  @InjectView(2131492928) View rootView;
  @InjectView(2131492961) RelativeLayout targetLayout;
}
