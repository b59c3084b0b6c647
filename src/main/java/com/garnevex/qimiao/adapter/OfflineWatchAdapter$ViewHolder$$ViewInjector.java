package com.garnevex.qimiao.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

/**
 * Binds all seven holder views by id. Each is required, so inject throws if the layout lacks one.
 */
public class OfflineWatchAdapter$ViewHolder$$ViewInjector<T extends OfflineWatchAdapter.ViewHolder> implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131492948, "field 'faceImg'");
    target.faceImg = finder.castView(view, 2131492948, "field 'faceImg'");
    view = finder.findRequiredView(source, 2131492963, "field 'stateTv'");
    target.stateTv = finder.castView(view, 2131492963, "field 'stateTv'");
    view = finder.findRequiredView(source, 2131492949, "field 'titleTv'");
    target.titleTv = finder.castView(view, 2131492949, "field 'titleTv'");
    view = finder.findRequiredView(source, 2131492912, "field 'progressbar'");
    target.progressbar = finder.castView(view, 2131492912, "field 'progressbar'");
    view = finder.findRequiredView(source, 2131492964, "field 'progressTv'");
    target.progressTv = finder.castView(view, 2131492964, "field 'progressTv'");
    view = finder.findRequiredView(source, 2131492965, "field 'size_tv'");
    target.sizeTv = finder.castView(view, 2131492965, "field 'size_tv'");
    view = finder.findRequiredView(source, 2131492928, "field 'root_view'");
    // root_view is kept as a plain View, so there is no cast.
    target.rootView = view;
  }

  /**
   * Drops all seven view references.
   */
  @Override public void reset(T target) {
    target.faceImg = null;
    target.stateTv = null;
    target.titleTv = null;
    target.progressbar = null;
    target.progressTv = null;
    target.sizeTv = null;
    target.rootView = null;
  }
}
