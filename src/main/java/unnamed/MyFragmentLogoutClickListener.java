/*
 * Holds MyFragment and its view injector, and routes each debounced click to the fragment.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.garnevex.qimiao.fragment.MyFragment;
import com.garnevex.qimiao.fragment.MyFragment$$ViewInjector;

/**
 * Butter Knife's debouncing base class ignores repeat clicks until the main loop has moved on.
 */
public class MyFragmentLogoutClickListener extends DebouncingOnClickListener {
    /**
     * Kept from the constructor; doClick does not use it.
     */
    MyFragment$$ViewInjector injector;
    /**
     * Target of doClick. The field is package-visible and not final, so its holder at click time
     * is the one called.
     */
    MyFragment fragment;

    public MyFragmentLogoutClickListener(MyFragment$$ViewInjector injector, MyFragment fragment) {
        this.injector = injector;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // All six listeners forward to MyFragment.onClick; only the view they were bound to
        // differs.
        fragment.onClick(view);
    }
}
