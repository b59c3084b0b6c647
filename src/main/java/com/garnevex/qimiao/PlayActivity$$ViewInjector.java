package com.garnevex.qimiao;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import unnamed.PlayFirstClickListener;
import unnamed.PlaySecondClickListener;

public class PlayActivity$$ViewInjector<T extends com.garnevex.qimiao.PlayActivity> implements Injector<T>
{

    @Override
    public void inject(Finder finder, final T target, Object source)
    {
        View view;
        view = finder.findRequiredView(source, 2131492905, "field 'surfaceview'");
        target.surfaceview = finder.castView(view, 2131492905, "field 'surfaceview'");
        view = finder.findRequiredView(source, 2131492907, "field 'backIv' and method 'onClick'");
        target.backIv = finder.castView(view, 2131492907, "field 'backIv'");
        // Each clickable view gets its own listener object holding the target.
        view.setOnClickListener(new PlayFirstClickListener(this, target));
        view = finder.findRequiredView(source, 2131492913, "field 'playIv'");
        target.playIv = finder.castView(view, 2131492913, "field 'playIv'");
        view = finder.findRequiredView(source, 2131492908, "field 'nameTv' and method 'onClick'");
        target.nameTv = finder.castView(view, 2131492908, "field 'nameTv'");
        view.setOnClickListener(new PlaySecondClickListener(this, target));
        view = finder.findRequiredView(source, 2131492909, "field 'smallPlayIv'");
        target.smallPlayIv = finder.castView(view, 2131492909, "field 'smallPlayIv'");
        view = finder.findRequiredView(source, 2131492910, "field 'currentTimeTv'");
        target.currentTimeTv = finder.castView(view, 2131492910, "field 'currentTimeTv'");
        view = finder.findRequiredView(source, 2131492911, "field 'durationTimeTv'");
        target.durationTimeTv = finder.castView(view, 2131492911, "field 'durationTimeTv'");
        view = finder.findRequiredView(source, 2131492912, "field 'progressbar'");
        target.progressbar = finder.castView(view, 2131492912, "field 'progressbar'");
        view = finder.findRequiredView(source, 2131492906, "field 'progressLayout'");
        target.progressLayout = finder.castView(view, 2131492906, "field 'progressLayout'");
        view = finder.findRequiredView(source, 2131492904, "field 'surfaceLayout'");
        target.surfaceLayout = finder.castView(view, 2131492904, "field 'surfaceLayout'");
    }

    /**
     * Nulls every field set in inject(); a new binding there needs a matching line here.
     */
    @Override
    public void reset(T target)
    {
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
