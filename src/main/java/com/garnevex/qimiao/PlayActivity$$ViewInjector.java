/*
 * Binds PlayActivity's views for ButterKnife. inject looks up each id in source, casts the view
 * into the matching field of the target, and attaches click listeners to the exit icon and the
 * title text. reset sets those same fields back to null. PlayActivity.onCreate reaches inject
 * through ButterKnife.inject(this) after setContentView, so every id must exist in activity_play
 * or findRequiredView throws. The quoted strings only name the field or method in the error
 * ButterKnife reports when a view is missing.
 */
package com.garnevex.qimiao;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import unnamed.PlayExitClickListener;
import unnamed.PlayNameClickListener;

public class PlayActivity$$ViewInjector<T extends com.garnevex.qimiao.PlayActivity> implements Injector<T>
{

    @Override
    public void inject(Finder finder, final T target, Object source)
    {
        View view;
        // Each pair reuses the single view variable: findRequiredView fetches the view by id, and
        // castView converts it to the field's declared type.
        view = finder.findRequiredView(source, R.id.surfaceview, "field 'surfaceview'");
        target.surfaceview = finder.castView(view, R.id.surfaceview, "field 'surfaceview'");
        view = finder.findRequiredView(source, R.id.exit_iv, "field 'backIv' and method 'onClick'");
        target.backIv = finder.castView(view, R.id.exit_iv, "field 'backIv'");
        // The listener is built from both the injector and the target. exit_iv is one of the two
        // ids that PlayActivity.onClick handles.
        view.setOnClickListener(new PlayExitClickListener(this, target));
        view = finder.findRequiredView(source, R.id.play_iv, "field 'playIv'");
        target.playIv = finder.castView(view, R.id.play_iv, "field 'playIv'");
        view = finder.findRequiredView(source, R.id.name_tv, "field 'nameTv' and method 'onClick'");
        target.nameTv = finder.castView(view, R.id.name_tv, "field 'nameTv'");
        view.setOnClickListener(new PlayNameClickListener(this, target));
        view = finder.findRequiredView(source, R.id.screen_small_play_iv, "field 'smallPlayIv'");
        target.smallPlayIv = finder.castView(view, R.id.screen_small_play_iv, "field 'smallPlayIv'");
        view = finder.findRequiredView(source, R.id.currenttime_tv, "field 'currentTimeTv'");
        target.currentTimeTv = finder.castView(view, R.id.currenttime_tv, "field 'currentTimeTv'");
        view = finder.findRequiredView(source, R.id.durationtime_tv, "field 'durationTimeTv'");
        target.durationTimeTv = finder.castView(view, R.id.durationtime_tv, "field 'durationTimeTv'");
        view = finder.findRequiredView(source, R.id.progressbar, "field 'progressbar'");
        target.progressbar = finder.castView(view, R.id.progressbar, "field 'progressbar'");
        view = finder.findRequiredView(source, R.id.top_ll, "field 'progressLayout'");
        target.progressLayout = finder.castView(view, R.id.top_ll, "field 'progressLayout'");
        view = finder.findRequiredView(source, R.id.surface_control_ll, "field 'surfaceLayout'");
        target.surfaceLayout = finder.castView(view, R.id.surface_control_ll, "field 'surfaceLayout'");
    }

    @Override
    public void reset(T target)
    {
        // Clears the same ten fields that inject assigns, so the target keeps no view references
        // afterwards.
        target.surfaceview = null;
        target.backIv = null;
        target.playIv = null;
        target.nameTv = null;
        target.smallPlayIv = null;
        target.currentTimeTv = null;
        target.durationTimeTv = null;
        target.progressbar = null;
        target.progressLayout = null;
        target.surfaceLayout = null;
    }
}
