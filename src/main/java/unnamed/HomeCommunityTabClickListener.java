/*
 * Forwards a debounced click from a HomeActivity control straight to HomeActivity.onClick.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.garnevex.qimiao.HomeActivity;
import com.garnevex.qimiao.HomeActivity$$ViewInjector;

/**
 * Debounced click bound by the view injector; onClick tells controls apart by the view it
 * receives.
 */
public class HomeCommunityTabClickListener extends DebouncingOnClickListener {

    /**
     * Kept from the constructor, but nothing in this class reads it.
     */
    final HomeActivity$$ViewInjector injector;
    final HomeActivity activity;
    public HomeCommunityTabClickListener( HomeActivity$$ViewInjector injector, HomeActivity target ) {
        this.injector = injector;
        this.activity = target;
    }

    @Override
    public void doClick(View view) {
        // The view is passed unchanged, so HomeActivity.onClick alone settles which control was
        // clicked.
        activity.onClick(view);
    }
    
}
