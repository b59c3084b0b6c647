/*
 * Turns a list of TravelNote items into recycled list rows built from item_travel_note. getView
 * inflates a row only when no recycled view is offered and stores a YoujiViewHolder in its tag. On
 * every call it rebinds the face image, its click listener, the title texts, the play view and an
 * optional date header from the note at that position. The date text comes from the position-keyed
 * map given to the constructor, and any exception during binding is printed before the view is
 * returned as it stands.
 */
package com.garnevex.qimiao.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.garnevex.common.DataProvider;
import com.garnevex.common.bean.TravelNote;
import com.garnevex.qimiao.R;
import com.garnevex.qimiao.views.PlayView;

import java.util.HashMap;
import java.util.List;

import unnamed.CollectToggleClickListener;
import unnamed.TravelNoteFaceClickListener;

public class TravelNoteAdapter extends BaseAdapterEx<TravelNote> {
    private int firstVideoIndex = -1;   //记录第一个video位置
    private Bitmap mHeaderDefault;
    /**
     * Maps list positions to the date strings shown above those rows; the constructor stores the
     * caller's map reference, so entries the caller adds later are read on the next getView.
     */
    HashMap<Integer, String> mDateMaps;

    public TravelNoteAdapter(Context context, List<TravelNote> travelList, HashMap<Integer, String> mDateMaps) {
        super(context, travelList, R.drawable.default_image);
        this.mDateMaps = mDateMaps;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        try {
            final TravelNote travelNote = mList.get(position);
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_travel_note, parent, false);
                YoujiViewHolder holder = new YoujiViewHolder(convertView);
                convertView.setTag(holder);
                // The asset typeface is loaded only when a row is first inflated, and recycled
                // rows keep the date_tv font set here.
                Typeface typeFace = Typeface.createFromAsset(mContext.getAssets(), "date.ttf");
                holder.date_tv.setTypeface(typeFace);
            }
            YoujiViewHolder holder = (YoujiViewHolder) convertView.getTag();
            DataProvider.getInstance().getImage(travelNote.face, holder.faceImg, 2, true, mImageDefault, 0, 0);
            holder.faceImg.setOnClickListener(new TravelNoteFaceClickListener(this,travelNote));

            // Both branches set visibility explicitly because a recycled row may still carry
            // another note's state; type 2 shows the three texts, and any other type hides them
            // with INVISIBLE so the row keeps its space.
            if (travelNote.type == 2) {
                holder.titleTv.setVisibility(View.VISIBLE);
                holder.sub_title_tv.setVisibility(View.VISIBLE);
                holder.label_tv.setVisibility(View.VISIBLE);
                holder.titleTv.setText(travelNote.title);
                holder.sub_title_tv.setText(travelNote.sub_title);
                holder.label_tv.setText(travelNote.label);
            } else {
                holder.titleTv.setVisibility(View.INVISIBLE);
                holder.sub_title_tv.setVisibility(View.INVISIBLE);
                holder.label_tv.setVisibility(View.INVISIBLE);
            }

            holder.collect_iv.setVisibility(View.GONE);
            holder.play_view.setupView(travelNote);

            // The date shows only for positions after 0 that are keys in the map: with {0:"A",
            // 3:"B"}, row 0 stays hidden despite its key, row 3 shows "B", and every other row
            // hides date_tv.
            if (position == 0 || mDateMaps == null || !mDateMaps.containsKey(position)) {
                holder.date_tv.setVisibility(View.GONE);
            } else {
                holder.date_tv.setVisibility(View.VISIBLE);
                holder.date_tv.setText(mDateMaps.get(position));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }

    private void collect(ImageView collectIv, final TravelNote travelNote) {
        collectIv.setVisibility(View.VISIBLE);
        if (travelNote.is_collection == 1) {
            collectIv.setImageResource(R.drawable.ic_collect_yes);
        } else {
            collectIv.setImageResource(R.drawable.ic_collect_no);
        }
        collectIv.setOnClickListener(new CollectToggleClickListener(this, travelNote));
    }

    public static class AdViewHolder {
        @InjectView(R.id.face_iv)
        ImageView faceImg;
    }

    public static class YoujiViewHolder {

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

        YoujiViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
