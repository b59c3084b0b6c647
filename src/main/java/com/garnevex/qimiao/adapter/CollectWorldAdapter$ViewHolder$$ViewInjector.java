/*
 * Binds CollectWorldAdapter.ViewHolder fields to the views of an inflated row when the holder is
 * built; reset clears all three fields again.
 */
package com.garnevex.qimiao.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.garnevex.qimiao.R;

public class CollectWorldAdapter$ViewHolder$$ViewInjector<T extends CollectWorldAdapter.ViewHolder> implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this field description if the row layout lacks the id, and
    // castView then gives the view the field's declared type.
    view = finder.findRequiredView(source, R.id.face_img, "field 'faceImg'");
    target.faceImg = finder.castView(view, R.id.face_img, "field 'faceImg'");
    view = finder.findRequiredView(source, R.id.title_small_tv, "field 'titleTvSmall'");
    target.titleTvSmall = finder.castView(view, R.id.title_small_tv, "field 'titleTvSmall'");
    view = finder.findRequiredView(source, R.id.title_big_tv, "field 'titleTvBig'");
    target.titleTvBig = finder.castView(view, R.id.title_big_tv, "field 'titleTvBig'");
  }

  @Override public void reset(T target) {
    target.faceImg = null;
    target.titleTvSmall = null;
    target.titleTvBig = null;
  }
}
