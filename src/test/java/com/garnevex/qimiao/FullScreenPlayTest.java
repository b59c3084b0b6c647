/*
 * Tests full-screen playback in PlayActivity using Robolectric's ShadowMediaPlayer, whose
 * registered media info fixes each source's duration. setUp takes the first note of the home list
 * and registers its video as 75 s long. open starts PlayActivity for that note through the intent
 * the home activity fires. One test walks through playing, pausing on leave, resuming by tap,
 * controls hiding and exiting. The other caches the note first and expects the cached file,
 * registered as 95 s, to be the one played.
 */
package com.garnevex.qimiao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.garnevex.common.bean.TravelNote;
import com.garnevex.qimiao.down.DownManager;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

/** PlayActivity plays a note's video full screen (its cached file when downloaded). */
@RunWith(RobolectricTestRunner.class)
public class FullScreenPlayTest {

    private Activity home;
    private TravelNote note;

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        TestSupport.setNetwork(ConnectivityManager.TYPE_WIFI, true);
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ListView list = ((PullToRefreshListView) home.findViewById(R.id.pull_list)).getRefreshableView();
        TestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 2);
        note = (TravelNote) list.getItemAtPosition(0);
        // 75000 ms shows as 01:15; the second MediaInfo argument is a zero preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(note.video), new ShadowMediaPlayer.MediaInfo(75000, 0));
    }

    private ActivityController<PlayActivity> open() {
        PlayActivity.start(home, note);
        return Robolectric.buildActivity(PlayActivity.class, shadowOf(home).getNextStartedActivity()).setup();
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void playPauseResumeAndExit() {
        ActivityController<PlayActivity> c = open();
        PlayActivity play = c.get();
        // After 3.5 s of clock the shown position is 00:03.
        idle(3500);
        assertEquals(note.title, text(play, R.id.name_tv));
        assertEquals("01:15", text(play, R.id.durationtime_tv));
        assertEquals("00:03", text(play, R.id.currenttime_tv));

        // Pausing the activity for 5 s must stop playback: after resume the play button shows and
        // the time has not moved, so one more second of play gives 00:04.
        c.pause();
        idle(5000);
        c.resume();
        idle(100);
        assertEquals(View.VISIBLE, play.playIv.getVisibility());
        play.playIv.performClick();
        idle(1100);
        assertEquals(View.GONE, play.playIv.getVisibility());
        assertEquals("00:04", text(play, R.id.currenttime_tv));

        // A pause made with the small button must hold across leaving and coming back; the big
        // button shows again, and one more second gives 00:05.
        play.smallPlayIv.performClick(); // pause, leave and come back
        c.pause();
        c.resume();
        play.playIv.performClick();
        idle(1100);
        assertEquals(View.GONE, play.playIv.getVisibility());
        assertEquals("00:05", text(play, R.id.currenttime_tv));

        // After 5 s the progress layout hides by itself, and a tap on the surface brings it back.
        idle(5000);
        assertEquals(View.GONE, play.progressLayout.getVisibility());
        play.surfaceLayout.performClick();
        assertEquals(View.VISIBLE, play.progressLayout.getVisibility());
        play.backIv.performClick();
        assertTrue(play.isFinishing());
    }

    @Test
    public void playsCachedFile() throws Exception {
        // Clearing DownManager's static queue and current task keeps an earlier test's state from
        // holding up the new download.
        DownManager.downTasks.clear();
        DownManager.currentTask = null;
        DownManager.addCache(note);
        // hasCached returns the cached path once the download is done. That path is registered as
        // a separate 95 s source, so 01:35 shows only if the file is played rather than the
        // network video.
        TestSupport.waitFor(() -> DownManager.hasCached(note.video) != null);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(DownManager.hasCached(note.video)),
                new ShadowMediaPlayer.MediaInfo(95000, 0));
        PlayActivity play = open().get();
        idle(1000);
        assertEquals("01:35", text(play, R.id.durationtime_tv));
    }
}
