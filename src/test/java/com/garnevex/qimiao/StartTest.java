/*
 * Checks app start-up in two stages, with Robolectric loading the application lazily. First,
 * fetching the application must run MApplication's set-up: the database, the local download tasks,
 * the common query string, the share SDK handles and the title height. Then the launcher's splash
 * must hand over to HomeActivity after two seconds and finish. The static fields are cleared
 * before the application is first fetched, so the assertions can only pass if start-up sets them
 * again.
 */
package com.garnevex.qimiao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import com.garnevex.common.net.UrlCommon;
import com.garnevex.qimiao.local.YJLocal;
import com.garnevex.qimiao.share.ShareToQQ;
import com.garnevex.qimiao.share.ShareToWeiXin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

/** The launcher runs MApplication's steps, then the splash leads to HomeActivity. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StartTest {

    @Test
    public void launcherStartsAppAndReachesHome() throws Exception {
        TestSupport.startServer();
        // These resets must come before RuntimeEnvironment.getApplication(), which under lazy
        // loading is what creates the application and runs its onCreate.
        UrlCommon.setCommon("");
        ShareToQQ.mTencent = null;
        ShareToWeiXin.api = null;
        MApplication.mTitleHeight = 0;
        Context app = RuntimeEnvironment.getApplication();
        assertSame(app, MApplication.mApplication);
        assertTrue(app.getDatabasePath("com.garnevex.qimiao.db").exists());
        assertNotNull(YJLocal.getInstance().getAllDownTask());
        // The common query string must begin with the package, version code 160, version name and
        // channel. The assertion message prints the whole string if it fails.
        assertTrue(UrlCommon.getCommon(), UrlCommon.getCommon()
                .startsWith("package=com.garnevex.qimiao&version_code=160&version=1.6.0&channel=3010101"));
        assertNotNull(ShareToQQ.mTencent);
        assertNotNull(ShareToWeiXin.api);
        assertTrue(MApplication.mTitleHeight > 0);

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ShadowChoreographer.setPaused(true); // the splash animation would otherwise run the clock on
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class, launch).setup().get();
        assertEquals(WelcomeActivity.class.getName(), launch.getComponent().getClassName());
        assertNotNull(welcome.findViewById(R.id.iv_welcome_splash).getAnimation());
        // Nothing has started at 1990 ms and HomeActivity has started at 2000 ms, so the splash
        // delay falls within that last 10 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1990));
        assertNull(shadowOf(welcome).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(welcome.isFinishing());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        // Home opens on page 0, with the recommend tab drawn as selected and the community tab as
        // unselected.
        assertEquals(0, ((ViewPager) home.findViewById(R.id.viewPager)).getCurrentItem());
        assertEquals(R.drawable.icon_state_tab_left_clicked,
                shadowOf(home.recommendTab.getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.icon_state_tab_center_unclicked,
                shadowOf(home.communityTab.getBackground()).getCreatedFromResId());
    }
}
