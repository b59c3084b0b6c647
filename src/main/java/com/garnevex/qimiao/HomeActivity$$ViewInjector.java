/*
 * ButterKnife injector that binds HomeActivity's pager, three tab views and community layout, and
 * puts a click listener on each tab. It runs from ButterKnife.inject(this) in
 * HomeActivity.onCreate, so the fields are set before that method uses them. findRequiredView
 * fails when the id is absent from the layout, and the quoted strings only name the field in that
 * error. reset clears the same five fields.
 */
package com.garnevex.qimiao;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import unnamed.HomeRecommendTabClickListener;
import unnamed.HomeCommunityTabClickListener;
import unnamed.HomeMyTabClickListener;

public class HomeActivity$$ViewInjector<T extends com.garnevex.qimiao.HomeActivity> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.contentPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.home_recommend_tv, "field 'homeRecommendTv' and method 'onClick'");
    target.recommendTab = finder.castView(view, R.id.home_recommend_tv, "field 'homeRecommendTv'");
    // Each tab listener receives both this injector and the target activity.
    view.setOnClickListener(
      new HomeRecommendTabClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.home_community_tv, "field 'homeCommunityTv' and method 'onClick'");
    target.communityTab = finder.castView(view, R.id.home_community_tv, "field 'homeCommunityTv'");
    view.setOnClickListener(
      new HomeCommunityTabClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.home_my_tv, "field 'homeMyTv' and method 'onClick'");
    target.myTab = finder.castView(view, R.id.home_my_tv, "field 'homeMyTv'");
    view.setOnClickListener(
      new HomeMyTabClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.commnunity_layout, "field 'commnunity_layout'");
    // Kept as a plain View, which is all HomeActivity needs to hide it.
    target.communityLayout = view;
  }

  @Override public void reset(T target) {
    target.contentPager = null;
    target.recommendTab = null;
    target.communityTab = null;
    target.myTab = null;
    target.communityLayout = null;
  }
}
