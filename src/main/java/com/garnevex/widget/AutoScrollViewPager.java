/*
 * Drives paging with one Runnable that posts itself again on the view's message queue: each run
 * moves ahead one page, wrapping with modulo, and schedules the next run INTERVAL later. Scrolling
 * runs only between startAutoScroll and stopAutoScroll.
 */
package com.garnevex.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * ViewPager that moves to the next page every few seconds between startAutoScroll and
 * stopAutoScroll, from the last page back to the first.
 */
public class AutoScrollViewPager extends ViewPager {

    /**
     * Milliseconds between page moves.
     */
    private static final int INTERVAL = 4000;

    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            // With no adapter, or with only one page, nothing moves, but the task still schedules
            // itself again.
            if (adapter != null && adapter.getCount() > 1) {
                // Example: with 3 pages and the current page 2, (2 + 1) % 3 = 0, so it animates
                // back to the first page.
                setCurrentItem((getCurrentItem() + 1) % adapter.getCount(), true);
            }
            postDelayed(this, INTERVAL);
        }
    };

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Pages set while detached (a list header the list re-adds) are built on this layout. */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        requestLayout();
    }

    public void startAutoScroll() {
        // Removing any pending run first keeps at most one in the queue, so repeated starts never
        // speed up the scrolling.
        removeCallbacks(scrollTask);
        postDelayed(scrollTask, INTERVAL);
    }

    public void stopAutoScroll() {
        // Cancelling the pending run breaks the chain of reposts.
        removeCallbacks(scrollTask);
    }
}
