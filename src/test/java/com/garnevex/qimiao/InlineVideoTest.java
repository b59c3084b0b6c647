/*
 * Exercises inline video in HomeActivity's recommend list through Robolectric's ShadowMediaPlayer.
 * A play type 1 note plays inside its row, while a play type 2 note starts PlayActivity. setUp
 * sets Wi-Fi and waits until the list adapter holds more than two items, and row() scrolls to a
 * matching note and returns its child view. The tests advance main-looper time in measured steps
 * with idle, which moves the shadow player's clock too, so the row's time labels can be checked
 * exactly. Media info is registered for the note's video URL before play is tapped, and its 75000
 * ms duration is what shows as 01:15.
 */
package com.garnevex.qimiao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.garnevex.common.bean.TravelNote;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

import config.MyConfig;

/** A recommend row's play button plays the note's video inline. */
@RunWith(RobolectricTestRunner.class)
public class InlineVideoTest {

    private Activity home;
    private ListView list;

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        TestSupport.setNetwork(ConnectivityManager.TYPE_WIFI, true);
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        list = ((PullToRefreshListView) home.findViewById(R.id.pull_list)).getRefreshableView();
        TestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 2);
    }

    /** Scrolls to the first note of the given play type and returns its row. */
    private View row(int playType) {
        // The loop ends only on a match, so the list must hold a note of that play type.
        for (int i = 0; ; i++) {
            Object item = list.getItemAtPosition(i);
            if (item instanceof TravelNote && ((TravelNote) item).video_play_type == playType) {
                // setSelection brings the item on screen, and 100 ms of idle lets layout run so
                // the row is a laid-out child.
                list.setSelection(i);
                idle(100);
                // Child indices count from the first visible position, so the list position is
                // shifted by it.
                return list.getChildAt(i - list.getFirstVisiblePosition());
            }
        }
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void playPauseResumeHideAndFail() {
        // A one-element array lets the create listener hand back the shadow of the player that the
        // app builds.
        ShadowMediaPlayer[] decoder = new ShadowMediaPlayer[1];
        ShadowMediaPlayer.setCreateListener((player, shadow) -> {
            shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE); // as a device's decoder
            decoder[0] = shadow;
        });
        View row = row(1);
        TravelNote note = (TravelNote) list.getItemAtPosition(list.getPositionForView(row));
        // 75000 ms of duration and 0 ms of preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(note.video), new ShadowMediaPlayer.MediaInfo(75000, 0));
        View play = row.findViewById(R.id.play_iv);
        View controls = row.findViewById(R.id.top_ll);
        assertEquals(View.VISIBLE, play.getVisibility());
        play.performClick();
        // 2500 ms after the tap the label reads 00:02, so whole seconds are shown.
        idle(2500);
        assertEquals(View.GONE, play.getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.load_view).getVisibility());
        assertEquals(View.VISIBLE, controls.getVisibility());
        assertEquals("01:15", text(row, R.id.durationtime_tv));
        assertEquals("00:02", text(row, R.id.currenttime_tv));

        // The small play button toggles pause. After 6000 ms paused the position is still 00:02,
        // and both the big play button and the controls stay shown.
        row.findViewById(R.id.screen_small_play_iv).performClick();
        idle(6000);
        assertEquals(View.VISIBLE, play.getVisibility());
        assertEquals(View.VISIBLE, controls.getVisibility());
        assertEquals("00:02", text(row, R.id.currenttime_tv));

        // Resuming adds 3200 ms to about 2.5 s, giving roughly 5.7 s, which shows as 00:05, so
        // fractions are dropped.
        row.findViewById(R.id.screen_small_play_iv).performClick();
        idle(3200);
        assertEquals(View.GONE, play.getVisibility());
        assertEquals("00:05", text(row, R.id.currenttime_tv));
        // With 2000 ms more and no touch, the controls hide while playback goes on.
        idle(2000);
        assertEquals(View.GONE, controls.getVisibility());

        int toasts = ShadowToast.shownToastCount();
        // Fires the player's error listener as a decoder failure would.
        decoder[0].invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        // Five queued tasks are enough for the error to reach the toast and to reset the row's
        // play button.
        for (int i = 0; i < 5; i++)
            shadowOf(Looper.getMainLooper()).runOneTask();
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals("视频播放失败", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, play.getVisibility());
    }

    /** Another row's view goes (the list lets it go) while a row plays: that row plays on. */
    @Test
    public void anotherRowDetachingLeavesThePlayingOne() {
        View row = row(1);
        int at = list.getPositionForView(row);
        TravelNote note = (TravelNote) list.getItemAtPosition(at);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(note.video), new ShadowMediaPlayer.MediaInfo(75000, 0));
        row.findViewById(R.id.play_iv).performClick();
        idle(1000);
        ViewGroup content = home.findViewById(android.R.id.content);
        // A null convertView makes the adapter inflate a new view for the next position. Adding it
        // to the content and removing it runs that view's attach and detach handling.
        View other = list.getAdapter().getView(at + 1, null, list);
        content.addView(other);
        content.removeView(other);
        // 1000 ms plus 2200 ms of play gives 00:03, so the other view's detach did not stop this
        // row.
        idle(2200);
        assertEquals("00:03", text(row, R.id.currenttime_tv));
    }

    @Test
    public void mobileNetworkAsksFirst() {
        // The network switches to mobile after setUp's Wi-Fi, so the tap must ask before playing.
        TestSupport.setNetwork(ConnectivityManager.TYPE_MOBILE, true);
        View row = row(1);
        TravelNote note = (TravelNote) list.getItemAtPosition(list.getPositionForView(row));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(note.video), new ShadowMediaPlayer.MediaInfo(75000, 0));
        View play = row.findViewById(R.id.play_iv);
        play.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("提示", shadowOf(dialog).getTitle().toString());
        // The flag is read with a default of true, so false means it was already written while the
        // dialog is open, before any button is clicked.
        assertFalse(MyConfig.getNormalValue("key_no_wifi_play_alert", true));
        // Confirming lets playback start, and 1500 ms later the big play button is gone.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(1500);
        assertEquals(View.GONE, play.getVisibility());
    }

    @Test
    public void playType2OpensPlayActivity() {
        View row = row(2);
        TravelNote note = (TravelNote) list.getItemAtPosition(list.getPositionForView(row));
        row.findViewById(R.id.play_iv).performClick();
        // The start request is only recorded, not launched. Its "tn" extra carries the note, which
        // is compared by title.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(PlayActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(note.title, ((TravelNote) next.getSerializableExtra("tn")).title);
    }
}
