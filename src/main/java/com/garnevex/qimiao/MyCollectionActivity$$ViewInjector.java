/*
 * ButterKnife injector for MyCollectionActivity that binds the tab strip and view pager from the
 * layout and clears both in reset. It runs from ButterKnife.inject(this) in onCreate.
 * findRequiredView fails when an id is absent, and the quoted strings only name the field in that
 * error.
 */
package com.garnevex.qimiao;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.garnevex.qimiao.views.PagerSlidingTabStrip;

public class MyCollectionActivity$$ViewInjector<T extends com.garnevex.qimiao.MyCollectionActivity> implements Injector<T> {
  @Override public void inject(Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pagerslidingtabstrip, "field 'pagerslidingtabstrip'");
    target.tabStrip = finder.castView(view, R.id.pagerslidingtabstrip, "field 'pagerslidingtabstrip'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewPager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
  }

  @Override public void reset(T target) {
    target.tabStrip = null;
    target.viewPager = null;
  }
}
