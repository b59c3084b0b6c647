/*
 * Covers offline video caching, from YoujiDetailActivity's cache button to the rows of
 * OfflineWatchActivity, against DownManager's static state and the YJLocal database. openDetail
 * picks a type 2 note from the home list, opens its detail screen and records the note and its
 * cache file, which is named by the MD5 of the video URL in DownManager.cacheDir. restart empties
 * DownManager's memory and reopens the database, so the tests can check which tasks come back from
 * storage. Downloads keep writing while the test thread sleeps, so the tests poll files and rows
 * with waitFor and sleeps while clock advances main-looper time.
 */
package com.garnevex.qimiao;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.text.format.Formatter;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.garnevex.common.bean.TravelNote;
import com.garnevex.common.tools.MD5Utils;
import com.garnevex.qimiao.down.DownManager;
import com.garnevex.qimiao.local.YJLocal;
import com.garnevex.qimiao.local.bean.DownTask;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;

import apiserver.ApiServer;

/** Offline downloads from the detail screen's cache button to OfflineWatchActivity. */
@RunWith(RobolectricTestRunner.class)
public class OfflineDownloadsTest {
    private TravelNote note;
    private File file;

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        TestSupport.setNetwork(ConnectivityManager.TYPE_WIFI, true);
        // tearDown runs first so that tasks left by earlier tests are removed.
        tearDown();
    }

    /** DownManager keeps its tasks between tests: delete them through the app. */
    @After
    public void tearDown() throws Exception {
        // Iterates over a copy, so deleting tasks cannot disturb the loop over downTasks.
        for (DownTask t : new ArrayList<>(DownManager.downTasks)) {
            DownManager.delete(t);
        }
        Thread.sleep(300);
        clock(0);
        DownManager.currentTask = null;
    }

    @Test
    public void cacheDownloadPauseResumePlayDelete() throws Exception {
        Activity detail = openDetail(0);
        detail.findViewById(R.id.cacheView).performClick();
        // Before any StatFs stats are registered the space check fails, so the first click only
        // shows the low-space toast.
        assertEquals("储存空间不足，整理内存后重试", ShadowToast.getTextOfLatestToast());
        // Registers 1000000 total, free and available blocks for "/", which lets the space check
        // pass.
        ShadowStatFs.registerStats("/", 1000000, 1000000, 1000000);
        detail.findViewById(R.id.cacheView).performClick();
        assertEquals("已成功添加至缓存列表中", ShadowToast.getTextOfLatestToast());

        Activity offline = open();
        assertEquals("缓存中", text(offline, 0, R.id.state_tv));
        // Each poll advances 1000 ms so the row refreshes, and the regex accepts 1% to 99%,
        // meaning started but not finished.
        TestSupport.waitFor(() -> {
            clock(1000);
            return text(offline, 0, R.id.progress_tv).matches("[1-9]\\d?%");
        });
        // Tapping a downloading row pauses it.
        row(offline, 0).performClick();
        assertEquals("已暂停", text(offline, 0, R.id.state_tv));
        // Equal lengths 300 ms apart show that writing stopped, and a length under video_size
        // shows the file is partial.
        Thread.sleep(300);
        long paused = file.length();
        Thread.sleep(300);
        assertEquals(paused, file.length());
        assertTrue(paused < note.video_size);
        clock(1000);
        row(offline, 0).performClick();
        assertEquals("缓存中", text(offline, 0, R.id.state_tv));
        // size_tv becomes visible once the task is done, and then the file must equal the server's
        // bytes.
        TestSupport.waitFor(() -> row(offline, 0).findViewById(R.id.size_tv).getVisibility() == View.VISIBLE);
        assertArrayEquals(serverBytes(note), Files.readAllBytes(file.toPath()));

        detail.findViewById(R.id.cacheView).performClick();
        assertEquals("该视频已缓存", ShadowToast.getTextOfLatestToast());
        clock(1000);
        // Tapping a finished row starts PlayActivity.
        row(offline, 0).performClick();
        Intent play = shadowOf(offline).getNextStartedActivity();
        assertEquals(PlayActivity.class.getName(), play.getComponent().getClassName());

        // After a restart the task comes back from storage with its title and formatted size.
        restart();
        Activity again = open();
        assertEquals(note.title, text(again, 0, R.id.title_tv));
        assertEquals(Formatter.formatFileSize(again, note.video_size), text(again, 0, R.id.size_tv));
        row(again, 0).performLongClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否删除", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs due looper work so the delete takes effect before the file and the empty view are
        // checked.
        clock(0);
        assertFalse(file.exists());
        assertEquals(View.VISIBLE, again.findViewById(R.id.nodata_layout).getVisibility());
        again.findViewById(R.id.to_tv).performClick();
        assertTrue(again.isFinishing());
        // A second restart shows that nothing was left in storage.
        restart();
        assertEquals(View.VISIBLE, open().findViewById(R.id.nodata_layout).getVisibility());
    }

    @Test
    public void oneAtATimeAndBrokenDownloadResumesAtNextStartOnWifi() throws Exception {
        ShadowStatFs.registerStats("/", 1000000, 1000000, 1000000);
        Activity first = openDetail(1);
        TravelNote a = note;
        File fileA = file;
        Activity second = openDetail(2);
        // Two tasks are queued but only one runs, so the second stays waiting.
        first.findViewById(R.id.cacheView).performClick();
        second.findViewById(R.id.cacheView).performClick();
        Activity offline = open();
        assertEquals("缓存中", text(offline, 0, R.id.state_tv));
        assertEquals("等待中", text(offline, 1, R.id.state_tv));
        TestSupport.waitFor(() -> fileA.length() > 0);
        // Stopping the server mid-download ends the task and leaves fileA partial once currentTask
        // is cleared.
        ApiServer.stop();
        TestSupport.waitFor(() -> DownManager.currentTask == null);
        long broken = fileA.length();
        ApiServer.start();
        // On mobile, a restart resumes nothing: fileA keeps its length and the second file is
        // never created.
        TestSupport.setNetwork(ConnectivityManager.TYPE_MOBILE, true);
        restart();
        assertEquals("等待中", text(open(), 1, R.id.state_tv));
        Thread.sleep(500);
        assertEquals(broken, fileA.length());
        assertFalse(file.exists());
        // Back on Wi-Fi, a restart downloads the second note fully and leaves fileA complete,
        // matching the server.
        TestSupport.setNetwork(ConnectivityManager.TYPE_WIFI, true);
        restart();
        TestSupport.waitFor(() -> file.length() == note.video_size);
        assertArrayEquals(serverBytes(note), Files.readAllBytes(file.toPath()));
        assertArrayEquals(serverBytes(a), Files.readAllBytes(fileA.toPath()));
    }

    private Activity openDetail(int skip) throws Exception {
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ListView list = ((PullToRefreshListView) home.findViewById(R.id.pull_list)).getRefreshableView();
        TestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 8);
        for (int i = 0; ; i++) {
            Object item = list.getAdapter().getItem(i);
            // skip is decremented only on type 2 notes, so skip 2 passes over two of them and
            // takes the third.
            if (item instanceof TravelNote && ((TravelNote) item).type == 2 && skip-- == 0) {
                note = (TravelNote) item;
                // The click on a freshly inflated row starts the detail screen, whose intent is
                // then read from home's shadow.
                list.getAdapter().getView(i, null, list).findViewById(R.id.face_iv).performClick();
                break;
            }
        }
        file = new File(DownManager.cacheDir, MD5Utils.getMD5Lower(note.video));
        return Robolectric.buildActivity(YoujiDetailActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
    }

    private static Activity open() {
        return Robolectric.buildActivity(OfflineWatchActivity.class).setup().get();
    }

    /**
     * In-memory state is cleared first, then the database is reopened, and DownManager.init runs
     * last.
     */
    private static void restart() {
        DownManager.downTasks.clear();
        DownManager.currentTask = null;
        YJLocal.getInstance().destroy();
        YJLocal.getInstance().init(RuntimeEnvironment.getApplication(), MApplication.PACKAGE_NAME + ".db");
        DownManager.init();
    }

    private static byte[] serverBytes(TravelNote n) throws Exception {
        try (InputStream in = new URL(n.video).openStream()) {
            return in.readAllBytes();
        }
    }

    private static void clock(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static View row(Activity a, int i) {
        ListView list = a.findViewById(R.id.listview);
        // Pending list updates are laid out before reading, and i counts from the first visible
        // row.
        shadowOf(Looper.getMainLooper()).idle();
        return list.getChildAt(i);
    }

    private static String text(Activity a, int i, int id) {
        return ((TextView) row(a, i).findViewById(id)).getText().toString();
    }
}
