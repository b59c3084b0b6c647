package com.garnevex.qimiao.adapter;

import android.widget.ImageView;

import com.garnevex.qimiao.R;

import butterknife.InjectView;

/**
 * Holder with only the face image, filled by ButterKnife from R.id.face_iv.
 */
public class TravelNoteAdapter$AdViewHolder {
        @InjectView(R.id.face_iv)
        ImageView faceImg;
    }
