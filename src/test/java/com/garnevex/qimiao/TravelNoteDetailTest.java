/*
 * Opens the detail screen of the first type-2 recommend row for logged-in user 1 on Wi-Fi and
 * walks through it: header text and related notes, posting a comment, toggling collection,
 * sharing, and playing on a mobile network. Each server-backed step waits on a visible result,
 * such as a list count or a toast. collect() also reads the server's stored state back, so both
 * the screen and the server are checked.
 */
package com.garnevex.qimiao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.garnevex.common.bean.Comment;
import com.garnevex.qimiao.share.ShareActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** A type-2 note's detail screen, opened from its recommend row's image. */
@RunWith(RobolectricTestRunner.class)
public class TravelNoteDetailTest {

    private YoujiDetailActivity detail;

    @Before
    public void setUp() {
        TestSupport.startServer();
        TestSupport.setNetwork(ConnectivityManager.TYPE_WIFI, true);
        TestSupport.login();
    }

    @Test
    public void showsPostsCollectsSharesAndPlays() throws Exception {
        detail = Robolectric.buildActivity(YoujiDetailActivity.class, TestSupport.tapRecommendRow(2)).setup().get();
        ListView list = detail.findViewById(R.id.listView);
        // A count above 2 means the header and comments are in. The related notes and the icon
        // load separately, so they are waited for on their own.
        TestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 2);
        View header = list.getAdapter().getView(0, null, list);
        LinearLayout related = header.findViewById(R.id.relatedNoteList);
        TestSupport.waitFor(() -> related.getChildCount() == 3
                && ((ImageView) header.findViewById(R.id.iconView)).getDrawable() != null);
        // The header joins title, place, feature, view count and comment count. The 45 in the
        // count matches the newest comment, which sits at position 1.
        assertEquals("四川稻城游记 No.1|中国·四川稻城|亲子|137人看过|用户评论(45)", text(header, R.id.titleView)
                + "|" + text(header, R.id.countryView) + "|" + text(header, R.id.feature) + "|"
                + text(header, R.id.viewCountView) + "|" + text(header, R.id.text_usercomment));
        assertEquals("西藏林芝", text(related.getChildAt(0), R.id.titleView));
        // The adapter holds 22 positions, with the header at 0 and the newest comment at 1.
        assertEquals(22, list.getAdapter().getCount());
        assertEquals("第45条评论：风景真美，想去！", ((Comment) list.getAdapter().getItem(1)).content);

        EditText box = detail.findViewById(R.id.editComment);
        Button send = detail.findViewById(R.id.sendComment);
        // Send stays disabled while the box is empty or holds only blanks.
        assertFalse(send.isEnabled());
        box.setText("  ");
        assertFalse(send.isEnabled());
        box.setText("值得一去");
        // A successful post raises the count to 46, puts the new comment first at position 1,
        // clears the box and disables send again.
        send.performClick();
        TestSupport.waitFor(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("用户评论(46)", text(header, R.id.text_usercomment));
        assertEquals("值得一去", ((Comment) list.getAdapter().getItem(1)).content);
        assertEquals("", box.getText().toString());
        assertFalse(send.isEnabled());

        // Two taps toggle the state: the first collects and the second uncollects. Each is checked
        // by its toast and by the server's is_collection for note 1 and user 1.
        collect("收藏成功", "\"is_collection\":1");
        collect("已取消收藏", "\"is_collection\":0");

        detail.findViewById(R.id.iv_title_right).performClick();
        assertEquals(ShareActivity.class.getName(), started());

        // On a mobile network, play first asks with a dialog, and confirming it starts
        // PlayActivity.
        TestSupport.setNetwork(ConnectivityManager.TYPE_MOBILE, true);
        header.findViewById(R.id.playView).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PlayActivity.class.getName(), started());
        // A second tap starts PlayActivity with no new dialog, because the latest dialog is still
        // the first one.
        header.findViewById(R.id.playView).performClick();
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(PlayActivity.class.getName(), started());
    }

    /**
     * Taps the collect icon, waits for the given toast, then reads note 1's base info for uid 1
     * from the server and expects the given JSON fragment.
     */
    private void collect(String toast, String state) throws Exception {
        detail.right_iv2.performClick();
        TestSupport.waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(TestSupport.get("/wonder/travel/getBaseInfo?id=1&uid=1").contains(state));
    }

    private String started() {
        return shadowOf(detail).getNextStartedActivity().getComponent().getClassName();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
