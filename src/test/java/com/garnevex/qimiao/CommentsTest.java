/*
 * Tests the comments screen against the test server. It pages 25 comments in pages of 20, posts
 * one, and deletes it through the confirm dialog. It also checks that an empty delete reply
 * changes nothing and that finishing returns the final count. A second test checks that
 * DataProvider reports a 404 status through onNoData.
 */
package com.garnevex.qimiao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.garnevex.common.DataListener;
import com.garnevex.common.DataProvider;
import com.garnevex.common.bean.Comment;
import com.garnevex.common.constant.URLFactory;
import com.garnevex.qimiao.adapter.CommentAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.CommentDeleteResultListener;

/** The comments screen (CommentActivity) of an article. */
@RunWith(RobolectricTestRunner.class)
public class CommentsTest {

    private ListView list;

    @Before
    public void setUp() {
        TestSupport.startServer();
        TestSupport.setNetwork(ConnectivityManager.TYPE_WIFI, true);
        TestSupport.login();
    }

    @Test
    public void pagesPostsAndDeletes() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Started through a plain host activity so the intent built by start can be replayed into
        // a new CommentActivity.
        CommentActivity.start(host, 101, 2, 1);
        CommentActivity page = Robolectric.buildActivity(CommentActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        list = page.findViewById(R.id.comment_list_view);
        TextView count = page.findViewById(R.id.comment_count_text);
        // The first page holds 20 of the 25 comments, newest first, so row 0 is comment 25.
        TestSupport.waitFor(() -> TestSupport.rows(list) == 20);
        assertEquals("评论(25)", count.getText().toString());
        assertEquals("第25条评论：风景真美，想去！", content(0));
        // Scrolling to the end fetches the other 5, making row 24 the oldest, comment 1.
        TestSupport.scrollToEnd(list);
        TestSupport.waitFor(() -> TestSupport.rows(list) == 25);
        assertEquals("第1条评论：风景真美，想去！", content(24));

        EditText box = page.findViewById(R.id.comment_edit_text);
        box.setText("我也想去");
        page.findViewById(R.id.send_button).performClick();
        TestSupport.waitFor(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
        // One check covers three effects: the count rises to 26, the new comment is at the top,
        // and the box is cleared.
        assertEquals("评论(26)|我也想去|", count.getText() + "|" + content(0) + "|" + box.getText());

        // A fresh view is built for row 0, the new comment, to reach its click target; the
        // dialog's positive button confirms the delete.
        list.getAdapter().getView(0, null, list).findViewById(R.id.root_view).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work posted by the dialog click before the wait for the
        // server's reply.
        shadowOf(Looper.getMainLooper()).idle();
        TestSupport.waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("评论(25)|第25条评论：风景真美，想去！", count.getText() + "|" + content(0));
        String server = TestSupport.get("/comment/index/getComments?target_type=2&target_id=101&sid=0&nu=20");
        // The server's own list for target 101 must show count 25 and no posted text, so the
        // delete reached the server and not just the screen.
        assertTrue(server.contains("\"count\":25") && !server.contains("我也想去"));
        // An empty answer to a delete changes nothing.
        CommentAdapter adapter = (CommentAdapter) CommentActivity.getCommentAdapter(page);
        // Built directly around the adapter's first comment, so only the listener's handling of
        // the reply runs, with no network call.
        new CommentDeleteResultListener(adapter, adapter.mList.get(0)).onDataReady("");
        assertEquals("评论(25)|第25条评论：风景真美，想去！", count.getText() + "|" + content(0));

        page.finish();
        // Finishing sets RESULT_OK with comment_size 25, the count after the delete.
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertEquals(25, shadowOf(page).getResultIntent().getIntExtra("comment_size", 0));
    }

    /** DataProvider: a non-200 answer ends in onNoData with its status. */
    @Test
    public void non200EndsInNoData() throws Exception {
        // A one-element array lets the anonymous listener write from its callback; 0 means no
        // callback yet, and 200 marks onDataReady.
        int[] state = {0};
        DataProvider.getInstance().getData(URLFactory.HTTP_HEAD + "/nothing", false, new DataListener() {
            @Override
            public void onDataReady(Object data) {
                state[0] = 200;
            }

            @Override
            public void onNoData(int code) {
                state[0] = code;
            }
        });
        TestSupport.waitFor(() -> state[0] != 0);
        // /nothing is not served, so the status passed on is 404.
        assertEquals(404, state[0]);
    }

    private String content(int row) {
        return ((Comment) list.getAdapter().getItem(row)).content;
    }
}
