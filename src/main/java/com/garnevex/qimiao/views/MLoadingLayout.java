/*
 * Sets LoadingLayout's defaults once, at construction; the content view itself is handled by the
 * superclass.
 */
package com.garnevex.qimiao.views;

import android.content.Context;
import android.view.View;

import com.garnevex.qimiao.R;
import com.garnevex.widget.LoadingLayout;

/**
 * LoadingLayout in the app's look: grey texts and a default empty message.
 */
public class MLoadingLayout extends LoadingLayout {

    public MLoadingLayout(Context context, View content) {
        super(context, content);
        no_data = "暂无数据";
        // The empty text and the error text share one grey from the color resources.
        int color = context.getResources().getColor(R.color.color_9a9a9a);
        emptyText.setTextColor(color);
        errorText.setTextColor(color);
    }
}
