/*
 * Looks up each view of a WorldAdapterNew row by id in source, casts it to the field's declared
 * type and stores it on the holder, while reset nulls the same fields. The holder's constructor
 * runs this through ButterKnife.inject before it sets the title paints to fake bold, so those six
 * title fields are already filled when it reads them.
 */
package com.garnevex.qimiao.adapter;

import com.garnevex.qimiao.R;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

/**
 * Fills every WorldAdapterNew.ViewHolder field. All fourteen ids are required, so each row layout
 * must hold the group header plus both the one-image and two-image views. groupMoreLayout is kept as
 * a plain View with no cast.
 */
public class WorldAdapterNew$ViewHolder$$ViewInjector<T extends WorldAdapterNew.ViewHolder> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    target.groupTitleTv = finder.castView(
        finder.findRequiredView(source, R.id.group_title_tv, "field 'groupTitleTv'"), R.id.group_title_tv, "field 'groupTitleTv'");
    target.groupMoreLayout = finder.findRequiredView(source, R.id.group_more_layout, "field 'group_more_layout'");
    target.groupLayout = finder.castView(
        finder.findRequiredView(source, R.id.group_layout, "field 'groupLayout'"), R.id.group_layout, "field 'groupLayout'");
    target.faceImg1 = finder.castView(
        finder.findRequiredView(source, R.id.face_iv1, "field 'faceImg1'"), R.id.face_iv1, "field 'faceImg1'");
    target.titleTvSmall1 = finder.castView(
        finder.findRequiredView(source, R.id.title_tv1, "field 'titleTvSmall1'"), R.id.title_tv1, "field 'titleTvSmall1'");
    target.titleTvBig1 = finder.castView(
        finder.findRequiredView(source, R.id.title_big_tv1, "field 'titleTvBig1'"), R.id.title_big_tv1, "field 'titleTvBig1'");
    // The cast target follows the field's declared type, here RelativeLayout, which is the layout
    // WorldAdapterNew resizes per template.
    target.oneImgLayout = finder.castView(
        finder.findRequiredView(source, R.id.one_img_layout, "field 'oneImgLayout'"), R.id.one_img_layout, "field 'oneImgLayout'");
    target.faceImg2 = finder.castView(
        finder.findRequiredView(source, R.id.face_iv2, "field 'faceImg2'"), R.id.face_iv2, "field 'faceImg2'");
    target.titleTvSmall2 = finder.castView(
        finder.findRequiredView(source, R.id.title_tv2, "field 'titleTvSmall2'"), R.id.title_tv2, "field 'titleTvSmall2'");
    target.titleTvBig2 = finder.castView(
        finder.findRequiredView(source, R.id.title_big_tv2, "field 'titleTvBig2'"), R.id.title_big_tv2, "field 'titleTvBig2'");
    // faceImg and its two titles are the views WorldAdapterNew binds for templates 1 and 3, while
    // the fields ending in 1 and 2 serve template 2.
    target.faceImg = finder.castView(
        finder.findRequiredView(source, R.id.face_iv, "field 'faceImg'"), R.id.face_iv, "field 'faceImg'");
    target.titleTvSmall = finder.castView(
        finder.findRequiredView(source, R.id.title_small_tv, "field 'titleTvSmall'"), R.id.title_small_tv, "field 'titleTvSmall'");
    target.titleTvBig = finder.castView(
        finder.findRequiredView(source, R.id.title_big_tv, "field 'titleTvBig'"), R.id.title_big_tv, "field 'titleTvBig'");
    target.twoImgLayout = finder.castView(
        finder.findRequiredView(source, R.id.two_img_layout, "field 'twoImgLayout'"), R.id.two_img_layout, "field 'twoImgLayout'");
  }

  /**
   * Clears all fourteen fields set by inject, in the same order, so the holder drops every view
   * reference it was given.
   */
  @Override public void reset(T target) {
    target.groupTitleTv = null;
    target.groupMoreLayout = null;
    target.groupLayout = null;
    target.faceImg1 = null;
    target.titleTvSmall1 = null;
    target.titleTvBig1 = null;
    target.oneImgLayout = null;
    target.faceImg2 = null;
    target.titleTvSmall2 = null;
    target.titleTvBig2 = null;
    target.faceImg = null;
    target.titleTvSmall = null;
    target.titleTvBig = null;
    target.twoImgLayout = null;
  }
}
