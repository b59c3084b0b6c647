/*
 * Connects OfflineWatchAdapter.ViewHolder fields to the views of an offline-download row when the
 * holder is built; reset clears all seven fields again.
 */
package com.garnevex.qimiao.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.garnevex.qimiao.R;

public class OfflineWatchAdapter$ViewHolder$$ViewInjector<T extends OfflineWatchAdapter.ViewHolder> implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required: a row layout missing one of these ids fails here with a message
    // naming the field, and castView gives the view its field type, such as ProgressBar.
    view = finder.findRequiredView(source, R.id.face_img, "field 'faceImg'");
    target.faceImg = finder.castView(view, R.id.face_img, "field 'faceImg'");
    view = finder.findRequiredView(source, R.id.state_tv, "field 'stateTv'");
    target.stateTv = finder.castView(view, R.id.state_tv, "field 'stateTv'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.progressbar, "field 'progressbar'");
    target.progressbar = finder.castView(view, R.id.progressbar, "field 'progressbar'");
    view = finder.findRequiredView(source, R.id.progress_tv, "field 'progressTv'");
    target.progressTv = finder.castView(view, R.id.progress_tv, "field 'progressTv'");
    view = finder.findRequiredView(source, R.id.size_tv, "field 'size_tv'");
    target.sizeTv = finder.castView(view, R.id.size_tv, "field 'size_tv'");
    view = finder.findRequiredView(source, R.id.root_view, "field 'root_view'");
    // Stored uncast because the field is a plain View; it receives the row's click and long-click
    // listeners.
    target.rootView = view;
  }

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
