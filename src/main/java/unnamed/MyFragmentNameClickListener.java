/*
 * Sends debounced clicks from its bound view on to MyFragment, with the injector stored alongside.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.garnevex.qimiao.fragment.MyFragment;
import com.garnevex.qimiao.fragment.MyFragment$$ViewInjector;

/**
 * Debounced click binding: after one click, others are ignored until the next main-loop pass.
 */
public class MyFragmentNameClickListener extends DebouncingOnClickListener {
    /**
     * Only stored; no method here reads it.
     */
    MyFragment$$ViewInjector injector;
    /**
     * Receives the click, and must be non-null when doClick runs.
     */
    MyFragment fragment;

    public MyFragmentNameClickListener(MyFragment$$ViewInjector injector, MyFragment fragment) {
        this.injector = injector;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // Behaviour lives in MyFragment.onClick, which receives the same view that was clicked.
        fragment.onClick(view);
    }
}
