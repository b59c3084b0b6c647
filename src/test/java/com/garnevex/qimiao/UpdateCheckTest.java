/*
 * Checks the update prompt that HomeActivity shows at launch by changing the stub server's latest
 * version. With the server's initial data, the newest version 1.6.1 is above the app's 160. A
 * dialog then shows that version and its notes, and confirming opens the APK link in a viewer.
 * With the latest set to 160, no dialog appears.
 */
package com.garnevex.qimiao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.garnevex.common.constant.URLFactory;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import apiserver.ApiServer;

/** The update check HomeActivity runs at launch against the server's newest version. */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    @Test
    public void newerVersionShowsNotesAndConfirmOpensDownload() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The check answers on a background thread, so the test waits for the dialog to appear.
        TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发现新版本 1.6.1", shadowOf(dialog).getTitle().toString());
        assertEquals("1.6.1 版更新：优化视频播放和离线缓存。", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent download = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        // The download link is the server base followed by the version's APK path.
        assertEquals(URLFactory.HTTP_HEAD + "/files/apk/qimiao-1.6.1.apk", download.getDataString());
    }

    @Test
    public void versionNotNewerShowsNothing() throws Exception {
        // Runs after setUp's reset, which would otherwise restore the newer initial version. 160
        // equals the app's own version code, so the server's version is not newer.
        ApiServer.setLatestVersion(160);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ListView list = ((PullToRefreshListView) home.findViewById(R.id.pull_list)).getRefreshableView();
        // The test waits for list data and then 500 ms more to give the check time to answer. A
        // dialog that is still absent after that means none was shown.
        TestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 1);
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
