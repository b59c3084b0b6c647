/*
 * Binds the list, the browse button and the empty-state layout of OfflineWatchFragment into its
 * fields, and reset clears them; no click listeners are attached here.
 */
package com.garnevex.qimiao.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.garnevex.qimiao.R;

public class OfflineWatchFragment$$ViewInjector<T extends OfflineWatchFragment> implements ButterKnife.Injector<T> {
  /**
   * Each view is required, so a missing id makes findRequiredView throw; the field names differ
   * from the names in the quoted strings.
   */
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listView = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.to_tv, "field 'toTv'");
    target.browseButton = finder.castView(view, R.id.to_tv, "field 'toTv'");
    view = finder.findRequiredView(source, R.id.nodata_layout, "field 'nodataLayout'");
    target.emptyLayout = finder.castView(view, R.id.nodata_layout, "field 'nodataLayout'");
  }

  @Override public void reset(T target) {
    target.listView = null;
    target.browseButton = null;
    target.emptyLayout = null;
  }
}
