/*
 * Copies the eight views of a travel-note row into the public fields of
 * TravelNoteAdapter.YoujiViewHolder, looking each up by id in source. reset sets the same eight
 * fields back to null. Every lookup is required, so the row layout must hold all eight ids or
 * inject stops at the first missing one.
 */
package com.garnevex.qimiao.adapter;

import com.garnevex.qimiao.R;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class TravelNoteAdapter$YoujiViewHolder$$ViewInjector<T extends TravelNoteAdapter.YoujiViewHolder> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    target.faceImg = finder.castView(
        finder.findRequiredView(source, R.id.face_iv, "field 'faceImg'"), R.id.face_iv, "field 'faceImg'");
    target.collect_iv = finder.castView(
        finder.findRequiredView(source, R.id.collect_iv, "field 'collect_iv'"), R.id.collect_iv, "field 'collect_iv'");
    target.sub_title_tv = finder.castView(
        finder.findRequiredView(source, R.id.sub_title_tv, "field 'sub_title_tv'"), R.id.sub_title_tv, "field 'sub_title_tv'");
    target.label_tv = finder.castView(
        finder.findRequiredView(source, R.id.label_tv, "field 'label_tv'"), R.id.label_tv, "field 'label_tv'");
    target.titleTv = finder.castView(
        finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'"), R.id.title_tv, "field 'titleTv'");
    target.date_tv = finder.castView(
        finder.findRequiredView(source, R.id.date_tv, "field 'date_tv'"), R.id.date_tv, "field 'date_tv'");
    target.play_view = finder.castView(
        finder.findRequiredView(source, R.id.play_view, "field 'play_view'"), R.id.play_view, "field 'play_view'");
    // face_layout is declared as a plain View, so it is stored without the castView step the other
    // seven fields go through.
    target.face_layout = finder.findRequiredView(source, R.id.face_layout, "field 'face_layout'");
  }

  @Override public void reset(T target) {
    target.faceImg = null;
    target.collect_iv = null;
    target.sub_title_tv = null;
    target.label_tv = null;
    target.titleTv = null;
    target.date_tv = null;
    target.play_view = null;
    target.face_layout = null;
  }
}
