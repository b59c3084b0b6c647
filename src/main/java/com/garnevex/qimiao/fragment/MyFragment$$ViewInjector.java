/*
 * Binds MyFragment's views: inject looks up each required view in the inflated source, casts it
 * into the matching field, and gives it a click listener object that holds both this injector and
 * the fragment. The offline-watch entry gets only a listener and no field. reset nulls the five
 * bound fields so the fragment keeps no views after they are torn down. The quoted strings only
 * describe the binding for ButterKnife's error message when a view id is missing.
 */
package com.garnevex.qimiao.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.garnevex.qimiao.R;

import unnamed.MyFragmentAvatarClickListener;
import unnamed.MyFragmentLogoutClickListener;
import unnamed.MyFragmentNameClickListener;
import unnamed.MyFragmentCollectClickListener;
import unnamed.MyFragmentCommentClickListener;
import unnamed.MyFragmentOfflineWatchClickListener;

public class MyFragment$$ViewInjector<T extends MyFragment> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView throws if an id is absent, so every one of these ids must exist in the
   * inflated layout.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.header_iv, "field 'headerIv' and method 'onClick'");
    target.avatarView = finder.castView(view, R.id.header_iv, "field 'headerIv'");
    // The header image, like the other clickable views, gets its own listener object built from
    // this injector and the target fragment.
    view.setOnClickListener(new MyFragmentAvatarClickListener(this,target));
    view = finder.findRequiredView(source, R.id.logout_tv, "field 'logout_tv' and method 'onClick'");
    target.logoutView = finder.castView(view, R.id.logout_tv, "field 'logout_tv'");
    view.setOnClickListener(new MyFragmentLogoutClickListener(this,target));
    view = finder.findRequiredView(source, R.id.name_tv, "field 'nameTv' and method 'onClick'");
    target.nameView = finder.castView(view, R.id.name_tv, "field 'nameTv'");
    view.setOnClickListener(new MyFragmentNameClickListener(this,target));
    view = finder.findRequiredView(source, R.id.collect_layout, "field 'collectLayout' and method 'onClick'");
    target.collectLayout = finder.castView(view, R.id.collect_layout, "field 'collectLayout'");
    view.setOnClickListener(new MyFragmentCollectClickListener(this,target));
    view = finder.findRequiredView(source, R.id.comment_layout, "field 'commentLayout' and method 'onClick'");
    target.commentLayout = finder.castView(view, R.id.comment_layout, "field 'commentLayout'");
    view.setOnClickListener(new MyFragmentCommentClickListener(this,target));
    // The offline-watch row is looked up only to attach its listener; no field holds it.
    view = finder.findRequiredView(source, R.id.offline_watch_layout, "method 'onClick'");
    view.setOnClickListener(new MyFragmentOfflineWatchClickListener(this,target));
  }

  /**
   * Clears exactly the five fields set in inject; the offline-watch row never had a field.
   */
  @Override public void reset(T target) {
    target.avatarView = null;
    target.logoutView = null;
    target.nameView = null;
    target.collectLayout = null;
    target.commentLayout = null;
  }
}
