package com.garnevex.qimiao.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garnevex.qimiao.R;

import butterknife.ButterKnife;
import butterknife.InjectView;

/**
 * Holds views for both the one-image and two-image layouts, so a recycled row can switch templates
 * by visibility alone.
 */
public class WorldAdapterNew$ViewHolder {
        @InjectView(R.id.group_title_tv)
        TextView groupTitleTv;
        @InjectView(R.id.group_more_layout)
        View groupMoreLayout;
        @InjectView(R.id.group_layout)
        RelativeLayout groupLayout;

        @InjectView(R.id.face_iv1)
        ImageView faceImg1;
        @InjectView(R.id.title_tv1)
        TextView titleTvSmall1;
        @InjectView(R.id.title_big_tv1)
        TextView titleTvBig1;
        @InjectView(2131492976)
        RelativeLayout oneImgLayout;

        @InjectView(R.id.face_iv2)
        ImageView faceImg2;
        @InjectView(R.id.title_tv2)
        TextView titleTvSmall2;
        @InjectView(R.id.title_big_tv2)
        TextView titleTvBig2;

        @InjectView(R.id.face_iv)
        ImageView faceImg;
        @InjectView(2131492977)
        TextView titleTvSmall;
        @InjectView(R.id.title_big_tv)
        TextView titleTvBig;
        @InjectView(R.id.two_img_layout)
        LinearLayout twoImgLayout;

        /**
         * inject must run first; otherwise the title fields below are null. Fake bold is set on
         * each title's paint once per new view and is kept when the view is recycled.
         */
        WorldAdapterNew$ViewHolder(View view) {
            ButterKnife.inject(this, view);
            titleTvBig.getPaint().setFakeBoldText(true);
            titleTvSmall.getPaint().setFakeBoldText(true);
            titleTvBig1.getPaint().setFakeBoldText(true);
            titleTvSmall1.getPaint().setFakeBoldText(true);
            titleTvBig2.getPaint().setFakeBoldText(true);
            titleTvSmall2.getPaint().setFakeBoldText(true);
        }
    }
