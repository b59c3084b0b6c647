/*
 * Click listener holding MyFragment's injector and the fragment; each click that passes the
 * debounce is relayed to the fragment.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.garnevex.qimiao.fragment.MyFragment;
import com.garnevex.qimiao.fragment.MyFragment$$ViewInjector;

/**
 * Debouncing listener from Butter Knife; repeat taps in one main-loop pass reach doClick once.
 */
public class MyFragmentCollectClickListener extends DebouncingOnClickListener {
    /**
     * Stored by the constructor and never read here.
     */
    MyFragment$$ViewInjector injector;
    /**
     * The only field doClick needs; it is not final and can be reassigned.
     */
    MyFragment fragment;

    public MyFragmentCollectClickListener(MyFragment$$ViewInjector injector, MyFragment fragment) {
        this.injector = injector;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // Forwards to MyFragment.onClick with the clicked view; this class adds nothing else.
        fragment.onClick(view);
    }
}
