/*
 * Runs the app the way a user starts it: with the stub server up and Wi-Fi reported, it resolves
 * the manifest's launcher and lets the splash's delayed start fire. It then builds whatever
 * activity the splash started and prints the tab labels and the first recommend rows to standard
 * output. Nothing is asserted; waitFor only holds the output until the list has data.
 */
package com.garnevex.qimiao;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.garnevex.common.bean.TravelNote;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The README's start command (not part of the normal test run): starts the stubs server, launches
 * the manifest's launcher activity, follows the splash into HomeActivity and prints what the home
 * screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        TestSupport.startServer();
        TestSupport.setNetwork(ConnectivityManager.TYPE_WIFI, true);
        Context app = RuntimeEnvironment.getApplication();
        // The launcher class is read from the manifest's launch Intent, not named here, so the run
        // follows whatever the manifest declares.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity welcome = Robolectric.buildActivity(launcher, launch).setup().get();
        // Two seconds of looper time lets the splash's delayed start fire. StartTest pins that
        // delay between 1990 and 2000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        Intent next = shadowOf(welcome).getNextStartedActivity();
        Activity home = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                .setup().get();
        ListView list = ((PullToRefreshListView) home.findViewById(R.id.pull_list)).getRefreshableView();
        // The adapter also counts header and footer views, so only a count above 1 is taken as
        // data having arrived.
        TestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 1);
        System.out.println("Started " + welcome.getClass().getSimpleName() + " -> " + home.getClass().getSimpleName());
        System.out.println("Tabs: " + text(home, R.id.home_recommend_tv) + " | "
                + text(home, R.id.home_community_tv) + " | " + text(home, R.id.home_my_tv));
        // Prints at most the first 8 adapter positions, and only those holding a TravelNote. A
        // null sub_title adds nothing to the row.
        for (int i = 0; i < list.getAdapter().getCount() && i < 8; i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof TravelNote) {
                TravelNote note = (TravelNote) item;
                System.out.println("Row " + i + ": " + note.title + (note.sub_title == null ? "" : " (" + note.sub_title + ")"));
            }
        }
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
