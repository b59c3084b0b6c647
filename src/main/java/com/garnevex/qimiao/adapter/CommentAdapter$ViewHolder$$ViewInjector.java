/*
 * Connects CommentAdapter.ViewHolder fields to the views of a comment row when the holder is
 * built; reset nulls all eight fields again.
 */
package com.garnevex.qimiao.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.garnevex.qimiao.R;

public class CommentAdapter$ViewHolder$$ViewInjector<T extends CommentAdapter.ViewHolder> implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    // Both row layouts the adapter inflates use this same holder, so item_comment and
    // item_my_comment must each contain every id looked up here; a missing one fails with a
    // message naming the field.
    view = finder.findRequiredView(source, R.id.header_iv, "field 'header_iv'");
    target.headerIv = finder.castView(view, R.id.header_iv, "field 'header_iv'");
    view = finder.findRequiredView(source, R.id.name_tv, "field 'name_tv'");
    target.nameTv = finder.castView(view, R.id.name_tv, "field 'name_tv'");
    view = finder.findRequiredView(source, R.id.time_tv, "field 'time_tv'");
    target.timeTv = finder.castView(view, R.id.time_tv, "field 'time_tv'");
    view = finder.findRequiredView(source, R.id.content_tv, "field 'content_tv'");
    target.contentTv = finder.castView(view, R.id.content_tv, "field 'content_tv'");
    view = finder.findRequiredView(source, R.id.target_iv, "field 'target_iv'");
    target.targetIv = finder.castView(view, R.id.target_iv, "field 'target_iv'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'title_tv'");
    view = finder.findRequiredView(source, R.id.root_view, "field 'root_view'");
    // No cast is needed because the field is declared as a plain View.
    target.rootView = view;
    view = finder.findRequiredView(source, R.id.target_layout, "field 'target_layout'");
    target.targetLayout = finder.castView(view, R.id.target_layout, "field 'target_layout'");
  }

  @Override public void reset(T target) {
    target.headerIv = null;
    target.nameTv = null;
    target.timeTv = null;
    target.contentTv = null;
    target.targetIv = null;
    target.titleTv = null;
    target.rootView = null;
    target.targetLayout = null;
  }
}
