/*
 * Binds WebViewActivity's views for ButterKnife. inject fills webView, eyeTv, commentTv and
 * bottomLayout from source, and attaches listeners to tv_comment and the title bar's right icon;
 * reset sets the four fields to null. Every id must be present in activity_webview, or
 * findRequiredView throws.
 */
package com.garnevex.qimiao;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import unnamed.WebViewCommentClickListener;
import unnamed.WebViewTitleRightClickListener;

public class WebViewActivity$$ViewInjector<T extends com.garnevex.qimiao.WebViewActivity> implements Injector<T>
{

    @Override
    public void inject(Finder finder, final T target, Object source)
    {
        View view;
        view = finder.findRequiredView(source, R.id.webView, "field 'mYjWebView'");
        target.webView = finder.castView(view, R.id.webView, "field 'mYjWebView'");
        view = finder.findRequiredView(source, R.id.tv_eye, "field 'tv_eye'");
        target.eyeTv = finder.castView(view, R.id.tv_eye, "field 'tv_eye'");
        view = finder.findRequiredView(source, R.id.tv_comment, "field 'tv_comment' and method 'onClick'");
        target.commentTv = finder.castView(view, R.id.tv_comment, "field 'tv_comment'");
        view.setOnClickListener(new WebViewCommentClickListener(this, target));
        view = finder.findRequiredView(source, R.id.bottom_layout, "field 'bottom_layout'");
        // bottomLayout is declared as a plain View, so it is stored without castView.
        target.bottomLayout = view;
        // iv_title_right gets only a listener and no field; the activity's right_iv reaches the
        // same id through setTextTitle.
        view = finder.findRequiredView(source, R.id.iv_title_right, "method 'onClick'");
        view.setOnClickListener(new WebViewTitleRightClickListener(this, target));
    }

    @Override
    public void reset(T target)
    {
        target.webView = null;
        target.eyeTv = null;
        target.commentTv = null;
        target.bottomLayout = null;
    }
}
