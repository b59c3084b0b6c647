package com.garnevex.qimiao.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.garnevex.qimiao.R;
import com.garnevex.qimiao.views.PlayView;

/**
 * Row holder for TravelNoteAdapter. Its fields are public so the adapter can set them directly.
 */
public class TravelNoteAdapter$YoujiViewHolder {

        @InjectView(R.id.face_iv)
        public ImageView faceImg;
        @InjectView(R.id.collect_iv)
        public ImageView collect_iv;
        @InjectView(R.id.sub_title_tv)
        public TextView sub_title_tv;
        @InjectView(R.id.label_tv)
        public TextView label_tv;
        @InjectView(R.id.title_tv)
        public TextView titleTv;
        @InjectView(R.id.date_tv)
        public TextView date_tv;
        @InjectView(R.id.play_view)
        public PlayView play_view;
        @InjectView(R.id.face_layout)
        public View face_layout;

        /**
         * inject fills every annotated field. The view passed in must therefore contain all eight
         * ids.
         */
        TravelNoteAdapter$YoujiViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
