/*
 * Relays debounced clicks from a bound view to MyFragment, keeping the injector it was built with.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.garnevex.qimiao.fragment.MyFragment;
import com.garnevex.qimiao.fragment.MyFragment$$ViewInjector;

/**
 * Butter Knife debounced listener; a burst of quick taps gives a single doClick call.
 */
public class MyFragmentCommentClickListener extends DebouncingOnClickListener {
    /**
     * Nothing in this class reads the injector.
     */
    MyFragment$$ViewInjector injector;
    /**
     * Receives every click; a null here would fail in doClick.
     */
    MyFragment fragment;

    public MyFragmentCommentClickListener(MyFragment$$ViewInjector injector, MyFragment fragment) {
        this.injector = injector;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // Passes the view to MyFragment.onClick, the shared handler for all six bindings.
        fragment.onClick(view);
    }
}
