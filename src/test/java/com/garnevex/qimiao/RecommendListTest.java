/*
 * Drives HomeActivity's recommend list against the local ApiServer stub under Robolectric: paging
 * by scrolling to the end, a failed page and its retry footer, pull-to-refresh, and row taps that
 * start other screens. Each test builds a fresh activity through open(), which sets the home and
 * list fields that the row helpers then read. Answers come from background threads and are posted
 * to the main looper, so every check that follows a network action goes through
 * TestSupport.waitFor.
 */
package com.garnevex.qimiao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.garnevex.common.bean.Article;
import com.garnevex.common.bean.TravelNote;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import apiserver.ApiServer;

/** The recommend list as HomeActivity hosts RecommendFragment. */
@RunWith(RobolectricTestRunner.class)
public class RecommendListTest {

    private HomeActivity home;
    private ListView list;

    @Before
    public void setUp() {
        TestSupport.startServer();
        TestSupport.setNetwork(ConnectivityManager.TYPE_WIFI, true);
    }

    @After
    public void tearDown() {
        // Leaves the server running for whatever runs next, since both tests stop it partway
        // through.
        ApiServer.start();
    }

    @Test
    public void pagesRefreshesAndOpensRows() throws Exception {
        open();
        TestSupport.waitFor(() -> rows() == 10);
        assertEquals("四川稻城游记 No.1", ((TravelNote) list.getAdapter().getItem(0)).title);
        // Date labels show only on some rows. On the first page just rows 3, 6 and 9 carry one,
        // each a day earlier than the last, and dates() skips rows whose label is hidden.
        assertEquals("3:2025-06-09 6:2025-06-08 9:2025-06-07 ", dates(0, 10));

        TestSupport.scrollToEnd(list);
        TestSupport.waitFor(() -> rows() == 20);
        assertEquals("青海茶卡游记 No.11", ((TravelNote) list.getAdapter().getItem(10)).title);
        assertEquals("12:2025-06-06 15:2025-06-05 18:2025-06-04 ", dates(10, 20));

        // Stopping the server makes the third page request fail, so the footer switches to its
        // retry text. The server is restarted before the click so that the retry succeeds.
        ApiServer.stop();
        TestSupport.scrollToEnd(list);
        TestSupport.waitFor(() -> "加载失败，点击重试".equals(TestSupport.foot(list).getText().toString()));
        ApiServer.start();
        TestSupport.foot(list).performClick();
        // The retry brings only 5 more rows, 25 in all. Another scroll to the end then leaves the
        // footer GONE and loads nothing, so 25 is the end of the data.
        TestSupport.waitFor(() -> rows() == 25);
        TestSupport.scrollToEnd(list);
        assertEquals(View.GONE, TestSupport.foot(list).getVisibility());
        assertEquals(25, rows());

        // Returns to the top and idles so the pull gesture reaches the refresh header. The refresh
        // replaces the 25 rows with the first page of 10.
        list.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        TestSupport.pull(home.findViewById(R.id.pull_list));
        TestSupport.waitFor(() -> rows() == 10);

        // Row 0's image opens the note detail for note 1, while row 4's opens the web page for
        // article 5, so the screen started depends on the row's item.
        row(0).findViewById(R.id.face_iv).performClick();
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(YoujiDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1, ((TravelNote) detail.getSerializableExtra("tn")).id);
        row(4).findViewById(R.id.face_iv).performClick();
        Intent web = shadowOf(home).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(5, ((Article) web.getSerializableExtra(WebViewActivity.ARTICLE)).id);
    }

    @Test
    public void stoppedServerShowsErrorAndRetryLoads() throws Exception {
        ApiServer.stop();
        open();
        // The error text is searched for among the pull list's siblings, inside its parent.
        ViewGroup loading = (ViewGroup) home.findViewById(R.id.pull_list).getParent();
        TestSupport.waitFor(() -> shown(loading, "加载失败，点击重试") != null);
        ApiServer.start();
        shown(loading, "加载失败，点击重试").performClick();
        TestSupport.waitFor(() -> rows() == 10);
        // After a successful retry the error text is hidden or removed, so shown() returns null.
        assertNull(shown(loading, "加载失败，点击重试"));
    }

    private void open() {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        list = ((PullToRefreshListView) home.findViewById(R.id.pull_list)).getRefreshableView();
    }

    private int rows() {
        return TestSupport.rows(list);
    }

    /**
     * Builds a fresh row view with no convertView, so the view reflects the adapter's data for
     * that position and not a recycled on-screen view.
     */
    private View row(int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /**
     * Lists "index:date " for each row in [from, to) whose date label is visible. For example, it
     * gives "3:<date> 6:<date> " when only rows 3 and 6 show a date.
     */
    private String dates(int from, int to) {
        StringBuilder s = new StringBuilder();
        for (int i = from; i < to; i++) {
            TextView date = row(i).findViewById(R.id.date_tv);
            if (date.getVisibility() == View.VISIBLE)
                s.append(i).append(':').append(date.getText()).append(' ');
        }
        return s.toString();
    }

    /**
     * Returns the first direct child of group that is a visible TextView with exactly this text,
     * or null. Grandchildren are not searched.
     */
    private static View shown(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View v = group.getChildAt(i);
            if (v instanceof TextView && v.getVisibility() == View.VISIBLE && text.equals(((TextView) v).getText().toString()))
                return v;
        }
        return null;
    }
}
