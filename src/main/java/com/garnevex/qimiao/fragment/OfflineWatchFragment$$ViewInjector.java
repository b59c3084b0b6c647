package com.garnevex.qimiao.fragment;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Binds three views, all required, so a missing id throws during inject.
 */
public class OfflineWatchFragment$$ViewInjector<T extends OfflineWatchFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131492942, "field 'listview'");
    target.listView = finder.castView(view, 2131492942, "field 'listview'");
    view = finder.findRequiredView(source, 2131492946, "field 'toTv'");
    target.browseButton = finder.castView(view, 2131492946, "field 'toTv'");
    view = finder.findRequiredView(source, 2131492943, "field 'nodataLayout'");
    target.emptyLayout = finder.castView(view, 2131492943, "field 'nodataLayout'");
  }

  /**
   * No listeners are set, so clearing the fields is all reset has to do.
   */
  @Override public void reset(T target) {
    target.listView = null;
    target.browseButton = null;
    target.emptyLayout = null;
  }
}
