/*
 * Routes a click on the comment control to WebViewActivity.onClick. The butterknife base class
 * calls doClick rather than onClick and ignores further clicks until its posted reset runs, so a
 * double tap reaches the activity once.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.garnevex.qimiao.WebViewActivity;
import com.garnevex.qimiao.WebViewActivity$$ViewInjector;

/**
 * Debounced click bound by the view injector; the view passed in tells onClick which control
 * fired.
 */
public class WebViewCommentClickListener extends DebouncingOnClickListener {

    final WebViewActivity$$ViewInjector injector;
    final WebViewActivity activity;
    public WebViewCommentClickListener( WebViewActivity$$ViewInjector injector, WebViewActivity target ) {
        this.injector = injector;
        this.activity = target;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
    
}
