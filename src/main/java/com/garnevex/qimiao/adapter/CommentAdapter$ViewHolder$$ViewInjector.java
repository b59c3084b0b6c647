package com.garnevex.qimiao.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

/**
 * Binds every holder field by id, and all are required. Both comment layouts must therefore hold
 * every view, including target_layout, which one mode hides.
 */
public class CommentAdapter$ViewHolder$$ViewInjector<T extends CommentAdapter.ViewHolder> implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131492937, "field 'header_iv'");
    target.headerIv = finder.castView(view, 2131492937, "field 'header_iv'");
    view = finder.findRequiredView(source, 2131492908, "field 'name_tv'");
    target.nameTv = finder.castView(view, 2131492908, "field 'name_tv'");
    view = finder.findRequiredView(source, 2131492959, "field 'time_tv'");
    target.timeTv = finder.castView(view, 2131492959, "field 'time_tv'");
    view = finder.findRequiredView(source, 2131492960, "field 'content_tv'");
    target.contentTv = finder.castView(view, 2131492960, "field 'content_tv'");
    view = finder.findRequiredView(source, 2131492962, "field 'target_iv'");
    target.targetIv = finder.castView(view, 2131492962, "field 'target_iv'");
    view = finder.findRequiredView(source, 2131492949, "field 'title_tv'");
    target.titleTv = finder.castView(view, 2131492949, "field 'title_tv'");
    view = finder.findRequiredView(source, 2131492928, "field 'root_view'");
    // rootView is declared as a plain View, so no cast is needed.
    target.rootView = view;
    view = finder.findRequiredView(source, 2131492961, "field 'target_layout'");
    target.targetLayout = finder.castView(view, 2131492961, "field 'target_layout'");
  }

  /**
   * Drops all eight view references.
   */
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
