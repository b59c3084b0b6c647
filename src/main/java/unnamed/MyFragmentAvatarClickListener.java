/*
 * Click listener, built with MyFragment's view injector and the fragment, that sends each clicked
 * view to the fragment.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.garnevex.qimiao.fragment.MyFragment;
import com.garnevex.qimiao.fragment.MyFragment$$ViewInjector;

/**
 * DebouncingOnClickListener drops further clicks until the next main-loop pass, so doClick runs
 * once per burst of clicks.
 */
public class MyFragmentAvatarClickListener extends DebouncingOnClickListener {
    /**
     * Not read in this class; only the fragment is used.
     */
    MyFragment$$ViewInjector injector;
    /**
     * Not final, so doClick uses whatever fragment the field holds at click time.
     */
    MyFragment fragment;

    public MyFragmentAvatarClickListener(MyFragment$$ViewInjector injector, MyFragment fragment) {
        this.injector = injector;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // The clicked view is handed on unchanged, so MyFragment.onClick decides what this click
        // does.
        fragment.onClick(view);
    }
}
