/*
 * Connects a bound MyFragment view to the fragment's click handler after Butter Knife's debounce.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.garnevex.qimiao.fragment.MyFragment;
import com.garnevex.qimiao.fragment.MyFragment$$ViewInjector;

/**
 * Debounced by Butter Knife, so a second click before the next main-loop pass is dropped.
 */
public class MyFragmentOfflineWatchClickListener extends DebouncingOnClickListener {
    /**
     * Unused by this class beyond being stored.
     */
    MyFragment$$ViewInjector injector;
    /**
     * Non-final reference that doClick calls on each accepted click.
     */
    MyFragment fragment;

    public MyFragmentOfflineWatchClickListener(MyFragment$$ViewInjector injector, MyFragment fragment) {
        this.injector = injector;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // Delegates to MyFragment.onClick with the view, like the other five listeners.
        fragment.onClick(view);
    }
}
