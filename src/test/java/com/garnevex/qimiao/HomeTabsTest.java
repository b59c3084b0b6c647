/*
 * Drives HomeActivity under Robolectric and checks that its pager and its three tab views stay in
 * step however the page changes. The page can change by a tab click, by a ToRecommendEvent posted
 * on the default EventBus, or by a synthetic finger drag. Each helper runs the main looper to idle
 * after acting, so assertSelected sees the state left by queued UI work. setUp builds a fresh
 * activity for each test and tearDown destroys it, so no two tests share a controller. The Back
 * test checks that the first press only shows a toast and the second press finishes the activity.
 */
package com.garnevex.qimiao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;

import com.garnevex.qimiao.bean.event.ToRecommendEvent;

import de.greenrobot.event.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** HomeActivity's tabs, swipe, ToRecommendEvent and Back twice to exit. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {

    /**
     * Kept so that tearDown destroys the same activity that setUp created.
     */
    private ActivityController<HomeActivity> controller;
    private HomeActivity home;
    private ViewPager pager;

    @Before
    public void setUp() {
        TestSupport.startServer();
        // setup() takes the activity through create, start and resume, so the pager and tabs exist
        // before the first lookup.
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        home = controller.get();
        pager = home.findViewById(R.id.viewPager);
    }

    @After
    public void tearDown() {
        controller.destroy();
    }

    @Test
    public void tapsSwipeAndEventSelectPageAndTab() {
        tap(home.communityTab);
        assertSelected(1);
        tap(home.myTab);
        assertSelected(2);
        tap(home.recommendTab);
        assertSelected(0);
        // The event's int picks the pager index: 2 jumps from page 0 to the last page with no tab
        // click.
        EventBus.getDefault().post(new ToRecommendEvent(2));
        assertSelected(2);
        // A left-to-right drag from 10% to 90% of the width pulls in the previous page, so page 2
        // settles on 1.
        swipe(0.1f, 0.9f);
        assertSelected(1);
        EventBus.getDefault().post(new ToRecommendEvent(0));
        assertSelected(0);
        // A right-to-left drag moves forward, so page 0 goes to 1.
        swipe(0.9f, 0.1f);
        assertSelected(1);
    }

    @Test
    public void backTwiceWithinTwoSecondsFinishes() {
        home.onBackPressed();
        assertEquals("再按一次退出奇妙", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        // No clock time passes between the presses, so this one falls inside the window. The toast
        // count stays at one because the second press finishes instead of toasting again.
        home.onBackPressed();
        assertEquals(1, ShadowToast.shownToastCount());
        assertTrue(home.isFinishing());
    }

    private void tap(View tab) {
        tab.performClick();
        // Listeners may post their work, so queued main-thread tasks run before anything is
        // asserted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger drag across the pager, from and to given as parts of its width. */
    private void swipe(float from, float to) {
        // Every event uses the vertical centre, and x positions are fractions of w.
        float w = pager.getWidth(), y = pager.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w * from, y, 0));
        // Eight moves 10 ms apart. Move i sits at from + (to - from) * i / 8 of the width: for 0.1
        // to 0.9 that is 0.2, 0.3 and so on up to 0.9.
        for (int i = 1; i <= 8; i++)
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE,
                    w * (from + (to - from) * i / 8), y, 0));
        // The UP event comes 10 ms after the last move, at the end point, which completes the
        // fling.
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 90, MotionEvent.ACTION_UP, w * to, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Checks both the pager index and that only the tab at that index has its clicked background,
     * read from the resource id the drawable's shadow records.
     */
    private void assertSelected(int page) {
        assertEquals(page, pager.getCurrentItem());
        View[] tabs = {home.recommendTab, home.communityTab, home.myTab};
        int[] on = {R.drawable.icon_state_tab_left_clicked, R.drawable.icon_state_tab_center_clicked,
                R.drawable.icon_state_tab_right_clicked};
        int[] off = {R.drawable.icon_state_tab_left_unclicked, R.drawable.icon_state_tab_center_unclicked,
                R.drawable.icon_state_tab_right_unclicked};
        for (int i = 0; i < 3; i++)
            assertEquals(i == page ? on[i] : off[i], shadowOf(tabs[i].getBackground()).getCreatedFromResId());
    }
}
