/*
 * Works through the collections screen reached from HomeActivity's My tab. Logged out, starting it
 * goes to LoginActivity. Logged in, its back and recommend buttons finish it and set home's pager
 * to page 0 or 1. A travel note and an article are then collected from their own screens, and the
 * collections screen must list exactly one of each, with an articles tab that switches its inner
 * pager. Every tap idles the main looper so click handlers and posted work finish before the next
 * check.
 */
package com.garnevex.qimiao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.garnevex.common.bean.Article;
import com.garnevex.common.bean.TravelNote;
import com.garnevex.qimiao.login.UserManager;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** My collections (MyCollectionActivity from the My tab). */
@RunWith(RobolectricTestRunner.class)
public class MyCollectionsTest {

    private HomeActivity home;

    @Before
    public void setUp() {
        TestSupport.startServer();
        UserManager.logout();
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Shows the My tab, whose collect_layout openCollections taps.
        tap(home.findViewById(R.id.home_my_tv));
    }

    @Test
    public void loggedOutGoesToLogin() {
        MyCollectionActivity.start(home, 0);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void collections() throws Exception {
        TestSupport.login();
        Activity mine = openCollections();
        View back = mine.findViewById(R.id.back_to_recommend);
        // The button becomes visible only later, so the test waits before tapping it.
        TestSupport.waitFor(back::isShown);
        tap(back);
        assertTrue(mine.isFinishing());
        // back_to_recommend leaves home on page 0, while recommend_tv below moves it to page 1.
        assertEquals(0, ((ViewPager) home.findViewById(R.id.viewPager)).getCurrentItem());
        mine = openCollections();
        View recommend = mine.findViewById(R.id.recommend_tv);
        TestSupport.waitFor(recommend::isShown);
        tap(recommend);
        assertTrue(mine.isFinishing());
        assertEquals(1, ((ViewPager) home.findViewById(R.id.viewPager)).getCurrentItem());

        // tapRecommendRow(2) gives a note detail intent and tapRecommendRow(1) an article intent.
        // collect builds each screen and collects its item.
        Activity detail = collect(TestSupport.tapRecommendRow(2));
        TravelNote note = YoujiDetailActivity.getTravelNote((YoujiDetailActivity) detail);
        WebViewActivity web = (WebViewActivity) collect(TestSupport.tapRecommendRow(1));
        Article article = WebViewActivity.getArticle(web);

        mine = openCollections();
        ListView notes = ((PullToRefreshListView) mine.findViewById(R.id.pull_list)).getRefreshableView();
        ListView articles = ((PullToRefreshListView) mine.findViewById(R.id.listview)).getRefreshableView();
        TestSupport.waitFor(() -> notes.getAdapter() != null && articles.getAdapter() != null);
        // The lists are wrapped in HeaderViewListAdapter, so counts come from the wrapped adapter
        // and headers are not counted.
        assertEquals(1, ((HeaderViewListAdapter) notes.getAdapter()).getWrappedAdapter().getCount());
        assertEquals(1, ((HeaderViewListAdapter) articles.getAdapter()).getWrappedAdapter().getCount());
        assertTrue(shown(notes, note.title));
        assertTrue(shown(articles, article.title));
        ViewGroup tabs = mine.findViewById(R.id.pagerslidingtabstrip);
        assertEquals("文章", ((TextView) tabs.getChildAt(1)).getText().toString());
        tap(tabs.getChildAt(1));
        assertEquals(1, ((ViewPager) mine.findViewById(R.id.viewpager)).getCurrentItem());
    }

    /** A text view under view shows the text. */
    private static boolean shown(View view, String text) {
        // Depth-first search in which a matching TextView counts only if isShown, so hidden views
        // never match.
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString()))
            return true;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                if (shown(((ViewGroup) view).getChildAt(i), text))
                    return true;
        return false;
    }

    /** Taps the screen's collect icon once it is wired; the collect toast shows. */
    private static Activity collect(Intent intent) throws Exception {
        // Builds whichever activity class the intent names, cast to RootActivity to reach
        // right_iv2.
        RootActivity screen = (RootActivity) Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        // The icon's click listener appears only once the screen is ready, and a tap before then
        // would do nothing.
        TestSupport.waitFor(() -> shadowOf(screen.right_iv2).getOnClickListener() != null);
        tap(screen.right_iv2);
        String done = RuntimeEnvironment.getApplication().getString(R.string.collect_success);
        TestSupport.waitFor(() -> done.equals(ShadowToast.getTextOfLatestToast()));
        // Reset so that the next collect waits for its own toast and not this one.
        ShadowToast.reset();
        return screen;
    }

    private Activity openCollections() {
        tap(home.findViewById(R.id.collect_layout));
        // The intent recorded on home's shadow is built by hand into the activity.
        Intent intent = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(MyCollectionActivity.class, intent).setup().get();
    }

    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
