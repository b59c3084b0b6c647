/*
 * Passes a debounced click on a PlayActivity control to PlayActivity.onClick.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.garnevex.qimiao.PlayActivity;
import com.garnevex.qimiao.PlayActivity$$ViewInjector;

/**
 * Debounced click bound by the view injector; onClick tells controls apart by the view it
 * receives.
 */
public class PlayNameClickListener extends DebouncingOnClickListener {

    /**
     * Stored at construction; this class never reads it.
     */
    final PlayActivity$$ViewInjector injector;
    final PlayActivity activity;
    public PlayNameClickListener( PlayActivity$$ViewInjector injector, PlayActivity target ) {
        this.injector = injector;
        this.activity = target;
    }

    @Override
    public void doClick(View view) {
        // Nothing is checked here, so every click that gets past the debounce reaches the
        // activity.
        activity.onClick(view);
    }
    
}
