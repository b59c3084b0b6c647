/*
 * Turns a list of ArticleBlock items into item_world rows, each laid out by the block's template
 * as one image, two images or one double-height image. Rows sharing a title form a group.
 * pickOutTitle records the first position of each title in mTitleMap so getView shows the group
 * header only on that first row, and notifyDataSetChanged rebuilds this map before rows are
 * redrawn. Binding errors in getView are logged and the view is returned as far as it was filled.
 */
package com.garnevex.qimiao.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.garnevex.common.DataProvider;
import com.garnevex.common.bean.Article;
import com.garnevex.common.bean.ArticleBlock;
import com.garnevex.common.tools.DisplayMetricsTools;
import com.garnevex.common.tools.LogManager;
import com.garnevex.common.tools.StringUtils;
import com.garnevex.qimiao.R;

import java.util.HashMap;
import java.util.List;

import unnamed.WorldItemClickListener;

public class WorldAdapterNew extends BaseAdapterEx<ArticleBlock> {

    /**
     * Title to first position with that title; with titles [A, A, B, A] it holds {A:0, B:2}, so
     * headers show at rows 0 and 2 only and row 3 gets none.
     */
    private HashMap<String, Integer> mTitleMap = new HashMap<String, Integer>();
    /**
     * When false, getView hides every group header regardless of mTitleMap.
     */
    public boolean mShowTitle = true;

    public WorldAdapterNew(Context context, List<ArticleBlock> mZiXunList) {
        super(context, mZiXunList, R.drawable.world_default_image);
        pickOutTitle(this.mList);
    }

    public WorldAdapterNew(Context context, List<ArticleBlock> mZiXunList, boolean showTitle) {
        super(context, mZiXunList, R.drawable.world_default_image);
        pickOutTitle(this.mList);
        mShowTitle = showTitle;
    }

    private void pickOutTitle(List<ArticleBlock> mList) {
        // Clearing first drops titles of blocks removed since the last build; only the first index
        // of each title is kept because later duplicates fail containsKey.
        if (mTitleMap != null && mList != null) {
            mTitleMap.clear();
            for (int i = 0; i < mList.size(); i++) {
                ArticleBlock mZiXun = mList.get(i);
                if (!mTitleMap.containsKey(mZiXun.title)) {
                    mTitleMap.put(mZiXun.title, i);
                }
            }
        }
    }

    @Override
    public void notifyDataSetChanged() {
        // Rebuild the map before notifying observers so the rows redrawn after this call read
        // first-title indices that match the current list.
        pickOutTitle(mList);
        super.notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        try {
            // A holder is created only on inflate; recycled rows reuse the one in their tag, so
            // every bind below must set each visibility it relies on.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_world, parent, false);

                convertView.setTag(new ViewHolder(convertView));
            }
            final ViewHolder holder = (ViewHolder) convertView.getTag();

            final ArticleBlock mZiXun = mList.get(position);
            Integer index = mTitleMap.get(mZiXun.title);

            // The header shows only on the row whose position equals its title's first index;
            // index is null when the block's title is absent from the map.
            if (mShowTitle && index != null && position == index) {
                holder.groupLayout.setVisibility(View.VISIBLE);
                holder.groupTitleTv.setText(mZiXun.title);

                // Only a more value of exactly "1" shows the more link; anything else, null
                // included, makes it INVISIBLE so the header keeps its layout space.
                if (StringUtils.isNotEmpty(mZiXun.more) && "1".equals(mZiXun.more)) {
                    holder.groupMoreLayout.setVisibility(View.VISIBLE);
                    holder.groupMoreLayout.setOnClickListener(new WorldItemClickListener(this,position));
                } else {
                    holder.groupMoreLayout.setVisibility(View.INVISIBLE);
                }
            } else {
                holder.groupLayout.setVisibility(View.GONE);
            }

            // Template 1 uses the one-image layout at the world_one_img_height size, 2 uses the
            // two-image layout with articles 0 and 1, and 3 uses the one-image layout at twice
            // that size minus 7 dip.
            switch (mZiXun.template) {
                case 1:

                    holder.oneImgLayout.setVisibility(View.VISIBLE);
                    holder.twoImgLayout.setVisibility(View.GONE);

                    setImgLayoutHeight(holder.oneImgLayout, mContext.getResources().getDimensionPixelSize(R.dimen.world_one_img_height));

                    setText(mZiXun.articles.get(0), holder.titleTvBig, holder.titleTvSmall);

                    holder.faceImg.setOnClickListener(new WorldItemClickListener(this,position));
                    DataProvider.getInstance().getImage(mZiXun.articles.get(0).face, holder.faceImg, 2, true, mImageDefault, 600, 0);
                    break;
                // Template 2 needs at least two articles; with fewer, get(1) throws after the
                // first article's titles are set, the catch logs it, and the row keeps its old
                // images and listeners.
                case 2:
                    holder.oneImgLayout.setVisibility(View.GONE);
                    holder.twoImgLayout.setVisibility(View.VISIBLE);

                    setText(mZiXun.articles.get(0), holder.titleTvBig1, holder.titleTvSmall1);
                    setText(mZiXun.articles.get(1), holder.titleTvBig2, holder.titleTvSmall2);

                    holder.faceImg1.setOnClickListener(new WorldItemClickListener(this,position));
                    holder.faceImg2.setOnClickListener(new WorldItemClickListener(this,position));

                    DataProvider.getInstance().getImage(mZiXun.articles.get(0).face, holder.faceImg1, 2, true, mImageDefault, 600, 0);
                    DataProvider.getInstance().getImage(mZiXun.articles.get(1).face, holder.faceImg2, 2, true, mImageDefault, 600, 0);

                    break;
                case 3:
                    holder.oneImgLayout.setVisibility(View.VISIBLE);
                    holder.twoImgLayout.setVisibility(View.GONE);

                    // Example: if the dimension resolves to 200 px, the height is 400 px minus the
                    // pixel value dip2px returns for 7 dip.
                    setImgLayoutHeight(holder.oneImgLayout, mContext.getResources().getDimensionPixelSize(R.dimen.world_one_img_height) * 2 -
                            DisplayMetricsTools.dip2px(mContext, 7.0F));

                    DataProvider.getInstance().getImage(mZiXun.articles.get(0).face, holder.faceImg, 2, true, mImageDefault, 600, 0);
                    setText(mZiXun.articles.get(0), holder.titleTvBig, holder.titleTvSmall);

                    holder.faceImg.setOnClickListener(new WorldItemClickListener(this,position));
                    break;

            }
        } catch (Exception e) {
            LogManager.e(TAG, "getView", e);
        }
        return convertView;
    }

    /**
     * Article type 1 shows both titles; any other type hides them with INVISIBLE, so stale text
     * from a recycled row is not shown while the layout keeps its space.
     */
    private void setText(Article mZiXunOne, TextView titleBig, TextView titleSmall) {
        if (mZiXunOne.type == 1) {
            titleBig.setVisibility(View.VISIBLE);
            titleSmall.setVisibility(View.VISIBLE);
            titleBig.setText(mZiXunOne.title);
            titleSmall.setText(mZiXunOne.short_title);
        } else {
            titleBig.setVisibility(View.INVISIBLE);
            titleSmall.setVisibility(View.INVISIBLE);
        }
    }

    private void setImgLayoutHeight(View view, int height) {
        try {
            // Assigning and re-setting layout params only when the height differs avoids a fresh
            // layout request on every bind of an already-sized row.
            if (view.getLayoutParams().height != height) {
                view.getLayoutParams().height = height;
                view.setLayoutParams(view.getLayoutParams());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static class ViewHolder {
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
        @InjectView(R.id.one_img_layout)
        RelativeLayout oneImgLayout;

        @InjectView(R.id.face_iv2)
        ImageView faceImg2;
        @InjectView(R.id.title_tv2)
        TextView titleTvSmall2;
        @InjectView(R.id.title_big_tv2)
        TextView titleTvBig2;

        @InjectView(R.id.face_iv)
        ImageView faceImg;
        @InjectView(R.id.title_small_tv)
        TextView titleTvSmall;
        @InjectView(R.id.title_big_tv)
        TextView titleTvBig;
        @InjectView(R.id.two_img_layout)
        LinearLayout twoImgLayout;

        /**
         * ButterKnife.inject must run first because the lines below dereference the injected title
         * views; fake bold is set once per inflated row and survives recycling.
         */
        ViewHolder(View view) {
            ButterKnife.inject(this, view);
            titleTvBig.getPaint().setFakeBoldText(true);
            titleTvSmall.getPaint().setFakeBoldText(true);
            titleTvBig1.getPaint().setFakeBoldText(true);
            titleTvSmall1.getPaint().setFakeBoldText(true);
            titleTvBig2.getPaint().setFakeBoldText(true);
            titleTvSmall2.getPaint().setFakeBoldText(true);
        }
    }
}
