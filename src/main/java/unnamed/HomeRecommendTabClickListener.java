/*
 * Relays a debounced HomeActivity click to the activity's onClick handler.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.garnevex.qimiao.HomeActivity;
import com.garnevex.qimiao.HomeActivity$$ViewInjector;

/**
 * Debounced click bound by the view injector; the view passed in tells onClick which control
 * fired.
 */
public class HomeRecommendTabClickListener extends DebouncingOnClickListener {

    /**
     * Held only; nothing in this class reads the injector.
     */
    final HomeActivity$$ViewInjector injector;
    final HomeActivity activity;
    public HomeRecommendTabClickListener( HomeActivity$$ViewInjector injector, HomeActivity target ) {
        this.injector = injector;
        this.activity = target;
    }

    @Override
    public void doClick(View view) {
        // Passing the original view lets one onClick serve several bound controls.
        activity.onClick(view);
    }
    
}
