/*
 * Logs in, opens MyCommentActivity and checks its comment list. The first ten rows carry the same
 * name, row 0 points at an article and row 6 at a travel note. Tapping a row's target opens
 * WebViewActivity with article 101 or YoujiDetailActivity with note 1. Rows are inflated from the
 * adapter rather than read from the ListView's children, so any position can be read whether or
 * not it is on screen.
 */
package com.garnevex.qimiao;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.garnevex.common.bean.Article;
import com.garnevex.common.bean.TravelNote;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The user's comments (MyCommentActivity) and their targets. */
@RunWith(RobolectricTestRunner.class)
public class MyCommentsTest {

    private MyCommentActivity page;
    private ListView list;

    @Before
    public void setUp() {
        TestSupport.startServer();
        TestSupport.setNetwork(ConnectivityManager.TYPE_WIFI, true);
        TestSupport.login();
    }

    @Test
    public void listsMyCommentsAndOpensTargets() throws Exception {
        page = Robolectric.buildActivity(MyCommentActivity.class).setup().get();
        list = ((PullToRefreshListView) page.findViewById(R.id.listview)).getRefreshableView();
        // More than ten items, so rows 0 to 9 all exist.
        TestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 10);
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < 10; i++)
            names.append(text(row(i), R.id.name_tv));
        assertEquals("小鹿".repeat(10), names.toString());
        assertEquals("第24条评论：风景真美，想去！|编辑推荐：第1篇", text(row(0), R.id.content_tv) + "|" + text(row(0), R.id.title_tv));
        assertEquals("第44条评论：风景真美，想去！|四川稻城游记 No.1", text(row(6), R.id.content_tv) + "|" + text(row(6), R.id.title_tv));

        Intent article = tapTarget(0);
        assertEquals(WebViewActivity.class.getName(), article.getComponent().getClassName());
        assertEquals(101, ((Article) article.getSerializableExtra(WebViewActivity.ARTICLE)).id);
        Intent note = tapTarget(6);
        assertEquals(YoujiDetailActivity.class.getName(), note.getComponent().getClassName());
        assertEquals(1, ((TravelNote) note.getSerializableExtra("tn")).id);
    }

    private View row(int position) {
        // A null convertView makes the adapter build a new view on each call. Each read and each
        // tap therefore uses its own view, which is not attached to the list.
        return list.getAdapter().getView(position, null, list);
    }

    private Intent tapTarget(int position) {
        row(position).findViewById(R.id.target_layout).performClick();
        // The start request is read from the page's shadow, not launched.
        return shadowOf(page).getNextStartedActivity();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
