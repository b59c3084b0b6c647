/*
 * Opens WorldMoreActivity with a More extra and checks the list of blocks for that title. The
 * title bar shows the title, the first page has ten rows, and scrolling to the end adds a second
 * page of two rows. Row text is compared through TestSupport.worldRows over a range of rows.
 * Recreating the activity must leave a single child in the fragment container.
 */
package com.garnevex.qimiao;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.garnevex.common.bean.More;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** WorldMoreActivity's MoreListFragment, the blocks of one title. */
@RunWith(RobolectricTestRunner.class)
public class MoreListTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
        TestSupport.setNetwork(ConnectivityManager.TYPE_WIFI, true);
    }

    @Test
    public void listsThatTitlesBlocksTenAPage() throws Exception {
        More more = new More();
        more.title = "旅行故事";
        more.url = "1";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WorldMoreActivity.class)
                .putExtra(WorldMoreActivity.MORE, more);
        // The controller is kept so that recreate can be called at the end.
        ActivityController<WorldMoreActivity> controller = Robolectric.buildActivity(WorldMoreActivity.class, intent).setup();
        WorldMoreActivity activity = controller.get();
        ListView list = ((PullToRefreshListView) activity.findViewById(R.id.listview)).getRefreshableView();
        // The first page is complete at exactly ten rows.
        TestSupport.waitFor(() -> TestSupport.rows(list) == 10);
        assertEquals("旅行故事", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        assertEquals("第5篇 第6篇/第7篇 第8篇(3) 第9篇 第10篇/第11篇 第12篇(3) 第13篇 第14篇/第15篇 第16篇(3) 第17篇 ",
                TestSupport.worldRows(list, 0, 10));
        // Reaching the end of the list loads the next page, 10 rows growing to 12, and only rows
        // 10 and 11 are compared.
        TestSupport.scrollToEnd(list);
        TestSupport.waitFor(() -> TestSupport.rows(list) == 12);
        assertEquals("第18篇/第19篇 第20篇(3) ", TestSupport.worldRows(list, 10, 12));
        // Recreated (a rotation): the restored list is the only one.
        assertEquals(1, ((ViewGroup) controller.recreate().get().findViewById(R.id.fl_container)).getChildCount());
    }
}
