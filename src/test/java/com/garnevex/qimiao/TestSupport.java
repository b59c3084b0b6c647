/*
 * Holds the helpers the Robolectric tests share. They reset the stub ApiServer, fake the network
 * state, log a user in, and drive or read the home and world lists. Network answers come from
 * background threads and are posted to the main looper, so tests pair each action with waitFor,
 * which keeps idling the looper while real time passes. The row helpers build fresh views through
 * the adapter instead of reading on-screen children.
 */
package com.garnevex.qimiao;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.garnevex.common.bean.TravelNote;
import com.garnevex.common.constant.URLFactory;
import com.garnevex.common.local.bean.User;
import com.garnevex.qimiao.login.UserManager;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

import apiserver.ApiServer;
import butterknife.internal.DebouncingOnClickListener;

/**
 * What the tests share: the stubs server, the device's network, and waiting for answers that
 * arrive on the main looper from background threads.
 */
public final class TestSupport {

    private TestSupport() {
    }

    /**
     * Starts the stubs server (once a JVM) with its initial data. Also re-arms ButterKnife's click
     * debounce, which stays off when a test ends before the main looper runs its re-enable.
     */
    public static void startServer() {
        ApiServer.start();
        // reset() follows start() so each test begins from the server's initial data, and nothing
        // an earlier test wrote carries over.
        ApiServer.reset();
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    /** Idles the main looper until the condition holds; fails after ten seconds. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // Uses wall-clock time, not looper time, because the answers come from real threads. Each
        // round idles the looper, checks the condition, then sleeps 20 ms so those threads can
        // progress.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 10 s");
            }
            Thread.sleep(20);
        }
    }

    /** Acts as the device's network: Wi-Fi, mobile, or none. */
    public static void setNetwork(int type, boolean connected) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The detailed state and the plain state both follow connected. type is a
        // ConnectivityManager type such as TYPE_WIFI or TYPE_MOBILE, while subtype 0 and available
        // true are fixed.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                type, 0, true, connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
    }

    /** Logs in through the app's UserManager as the server's user 1. */
    public static void login() {
        User user = new User();
        // Id "1" is the stub server's user 1, which the detail test later queries as uid=1.
        user.id = "1";
        user.name = user.nick = "小鹿";
        UserManager.login(user);
    }

    /** Opens HomeActivity, taps the image of the first recommend row of this type; the intent it starts. */
    public static Intent tapRecommendRow(int type) throws Exception {
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ListView list = ((PullToRefreshListView) home.findViewById(R.id.pull_list)).getRefreshableView();
        // Waits for data before scanning. The scan walks positions from 0 until an item's type
        // matches, so the loaded page must hold a row of this type.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 1);
        int i = 0;
        while (((TravelNote) list.getAdapter().getItem(i)).type != type)
            i++;
        // Builds a fresh view for position i and clicks its image. The started Intent is then read
        // from the activity's shadow.
        list.getAdapter().getView(i, null, list).findViewById(R.id.face_iv).performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    /** The stubs server's answer to a GET of this path and query. */
    public static String get(String pathAndQuery) throws Exception {
        // Prefixes URLFactory.HTTP_HEAD to the given path, reads the whole body and decodes it as
        // UTF-8.
        try (InputStream in = new URL(URLFactory.HTTP_HEAD + pathAndQuery).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Data rows of a paged list (without its header and footer views). */
    public static int rows(ListView list) {
        // For example, 10 data rows plus one footer give an adapter count of 11 and 10 here. A
        // list with no adapter yet counts as 0.
        return list.getAdapter() == null ? 0
                : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** Scrolls the list to its last data row. */
    public static void scrollToEnd(ListView list) {
        // Selects the last data row, position headers + rows - 1, then idles so the list's scroll
        // handling can ask for the next page.
        list.setSelection(list.getHeaderViewsCount() + rows(list) - 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of a ListFootLoadHelper footer. */
    public static TextView foot(ListView list) {
        // The footer is the adapter's last position, and its first child is taken as the status
        // TextView.
        return (TextView) ((ViewGroup) list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list)).getChildAt(0);
    }

    /** A finger pulling the view down by 390 px and letting go. */
    public static void pull(View view) {
        // All events share one down time. x stays at 100 while y goes 10, 100, 400, 400, so the
        // finger travels 390 px before lifting.
        long t = SystemClock.uptimeMillis();
        int[][] moves = {{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 100}, {MotionEvent.ACTION_MOVE, 400},
                {MotionEvent.ACTION_UP, 400}};
        for (int[] m : moves)
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, m[0], 100, m[1], 0));
    }

    /** World rows from..to-1: "[group]" ("+" when "more" shows), small titles, "(3)" for the tall image. */
    public static String worldRows(ListView list, int from, int to) {
        // For example, a row that starts group G with "more" shown and has one image titled A
        // gives "[G+]A ". A two-image row titled A and B gives "A/B ".
        StringBuilder s = new StringBuilder();
        for (int i = from; i < to; i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (row.findViewById(R.id.group_layout).getVisibility() == View.VISIBLE)
                s.append('[').append(text(row, R.id.group_title_tv))
                        .append(row.findViewById(R.id.group_more_layout).getVisibility() == View.VISIBLE ? "+]" : "]");
            if (row.findViewById(R.id.two_img_layout).getVisibility() == View.VISIBLE)
                s.append(text(row, R.id.title_tv1)).append('/').append(text(row, R.id.title_tv2));
            else
                s.append(text(row, R.id.title_small_tv)).append(row.findViewById(R.id.one_img_layout).getLayoutParams().height
                        > row.getResources().getDimensionPixelSize(R.dimen.world_one_img_height) ? "(3)" : "");
            s.append(' ');
        }
        return s.toString();
    }

    private static CharSequence text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText();
    }
}
