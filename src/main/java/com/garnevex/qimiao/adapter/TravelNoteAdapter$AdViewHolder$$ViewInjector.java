/*
 * Binds the face_iv view of an inflated ad row into AdViewHolder.faceImg and nulls it on reset; a
 * row without that id makes inject fail.
 */
package com.garnevex.qimiao.adapter;

import com.garnevex.qimiao.R;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class TravelNoteAdapter$AdViewHolder$$ViewInjector<T extends TravelNoteAdapter.AdViewHolder> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    target.faceImg = finder.castView(
        finder.findRequiredView(source, R.id.face_iv, "field 'faceImg'"), R.id.face_iv, "field 'faceImg'");
  }

  @Override public void reset(T target) {
    target.faceImg = null;
  }
}
