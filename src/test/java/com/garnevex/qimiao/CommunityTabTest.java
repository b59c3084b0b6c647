/*
 * Checks the community tab of HomeActivity against the test server. It covers the five-page
 * banner, the grouped article list with paging and pull-to-refresh, and the taps that open
 * articles or a group's more page. filledCircle reads what the page indicator drew to tell which
 * page it marks.
 */
package com.garnevex.qimiao;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.garnevex.common.bean.Article;
import com.garnevex.common.bean.More;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCanvas;

import java.time.Duration;
import java.util.TreeSet;

/** The community tab (WorldFragment) in HomeActivity. */
@RunWith(RobolectricTestRunner.class)
public class CommunityTabTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
        TestSupport.setNetwork(ConnectivityManager.TYPE_WIFI, true);
    }

    @Test
    public void bannerBlocksPagingAndTaps() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.home_community_tv).performClick();
        ViewPager banner = home.findViewById(R.id.viewpager_home);
        ListView list = ((PullToRefreshListView) home.findViewById(R.id.listView)).getRefreshableView();
        // Waits until both the banner's five pages and the list's first page of 10 rows are in.
        TestSupport.waitFor(() -> banner.getChildCount() == 5 && TestSupport.rows(list) == 10);

        TreeSet<Integer> opened = new TreeSet<>();
        for (int i = 0; i < banner.getChildCount(); i++) {
            View page = banner.getChildAt(i);
            (page instanceof ViewGroup ? ((ViewGroup) page).getChildAt(0) : page).performClick();
            opened.add(((Article) shadowOf(home).getNextStartedActivity().getSerializableExtra(WebViewActivity.ARTICLE)).id);
        }
        // The TreeSet sorts the ids, so the check does not depend on the order in which the pager
        // holds its children.
        assertEquals("[101, 105, 121, 125, 129]", opened.toString());
        assertEquals(0, filledCircle(home));
        // Advancing the clock 4.1 s must turn the banner exactly once, from page 0 to 1, and the
        // filled circle must follow.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4100));
        assertEquals(1, banner.getCurrentItem());
        assertEquals(1, filledCircle(home));

        // Rows 1 to 10 are rendered as one string by TestSupport.worldRows; the groups and their
        // articles must come in this order.
        assertEquals("[编辑推荐]第1篇 第2篇(3) 第3篇/第4篇 [旅行故事+]第5篇 第6篇/第7篇 第8篇(3) "
                + "[城市漫步]第21篇/第22篇 第23篇 第24篇(3) [美食地图]第25篇(3) ", TestSupport.worldRows(list, 1, 11));
        TestSupport.scrollToEnd(list);
        TestSupport.waitFor(() -> TestSupport.rows(list) == 15);
        // The second page adds 5 rows, after which the footer says everything is loaded.
        assertEquals("第26篇 第27篇/第28篇 [户外探险]第29篇 第30篇/第31篇 第32篇 ", TestSupport.worldRows(list, 11, 16));
        assertEquals("已全部加载", TestSupport.foot(list).getText().toString());

        // The list returns to the top before the pull, and the refresh must bring it back to the
        // first 10 rows.
        list.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        TestSupport.pull(home.findViewById(R.id.listView));
        TestSupport.waitFor(() -> TestSupport.rows(list) == 10);

        // face_iv and face_iv2 in a row open different articles: here 101 from row 1 and 104 from
        // row 3.
        list.getAdapter().getView(1, null, list).findViewById(R.id.face_iv).performClick();
        assertEquals(101, opened(home).id);
        list.getAdapter().getView(3, null, list).findViewById(R.id.face_iv2).performClick();
        assertEquals(104, opened(home).id);
        // Row 4's more control opens WorldMoreActivity with that group's More, titled 旅行故事.
        list.getAdapter().getView(4, null, list).findViewById(R.id.group_more_layout).performClick();
        Intent more = shadowOf(home).getNextStartedActivity();
        assertEquals(WorldMoreActivity.class.getName(), more.getComponent().getClassName());
        assertEquals("旅行故事", ((More) more.getSerializableExtra(WorldMoreActivity.MORE)).title);
    }

    /**
     * Takes the next started intent, asserts it targets WebViewActivity and returns its Article,
     * so a tap that opened something else fails.
     */
    private static Article opened(HomeActivity home) {
        Intent web = shadowOf(home).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        return (Article) web.getSerializableExtra(WebViewActivity.ARTICLE);
    }

    /** Index of the indicator's circle that the filled (last drawn) one covers. */
    private static int filledCircle(HomeActivity home) {
        View indicator = home.findViewById(R.id.indicator);
        Canvas canvas = new Canvas(Bitmap.createBitmap(indicator.getWidth(), indicator.getHeight(), Bitmap.Config.ARGB_8888));
        indicator.draw(canvas);
        ShadowCanvas c = shadowOf(canvas);
        int n = c.getCirclePaintHistoryCount() - 1;
        assertEquals(5, n);
        for (int i = 0; i < n; i++)
            if (c.getDrawnCircle(i).centerX == c.getDrawnCircle(n).centerX)
                return i;
        return -1;
    }
}
