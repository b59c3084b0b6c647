/*
 * Walks HomeActivity's My tab through being logged out, logged in by QQ and logged out again.
 * Logged out, the avatar bitmap is 48 px wide and logout is hidden, and the avatar, collections
 * and comments each lead to LoginActivity. After a QQ login on a separate LoginActivity, home
 * resumes and shows the nick, loads a 160 px wide avatar and shows logout. Confirming the logout
 * dialog brings back the logged-out state, and the avatar's state is told apart by its bitmap
 * width.
 */
package com.garnevex.qimiao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garnevex.common.constant.URLFactory;
import com.garnevex.qimiao.login.UserManager;
import com.tencent.tauth.Tencent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** The My tab (MyFragment in HomeActivity) logged out, logged in and logging out. */
@RunWith(RobolectricTestRunner.class)
public class MyTabTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
        UserManager.logout();
    }

    @Test
    public void myTab() throws Exception {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity activity = home.get();
        // Selects pager index 2.
        tap(activity.findViewById(R.id.home_my_tv));
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.viewPager)).getCurrentItem());
        TextView name = activity.findViewById(R.id.name_tv);
        View logout = activity.findViewById(R.id.logout_tv);
        ImageView avatar = activity.findViewById(R.id.header_iv);
        assertEquals("登录", name.getText().toString());
        assertEquals(48, width(avatar));
        assertEquals(View.GONE, logout.getVisibility());
        for (int id : new int[]{R.id.header_iv, R.id.collect_layout, R.id.comment_layout}) {
            tap(activity.findViewById(id));
            assertEquals(LoginActivity.class.getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        // The name tap's LoginActivity intent is kept and used to build the login screen below.
        tap(name);
        Intent intent = shadowOf(activity).getNextStartedActivity();

        // Home is paused while the login screen is in front and resumed after it is destroyed, and
        // the new name is checked only after the resume.
        home.pause();
        Tencent.signInAccount("qq-my-1", "远山", URLFactory.HTTP_HEAD + "/files/img/u7.png");
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class, intent).setup();
        login.get().findViewById(R.id.qq_login_button).performClick();
        TestSupport.waitFor(() -> login.get().isFinishing());
        login.pause().stop().destroy();
        home.resume();
        assertEquals("远山", name.getText().toString());
        // The avatar changes later than the name, so the test polls until the bitmap is 160 wide.
        TestSupport.waitFor(() -> width(avatar) == 160);
        assertEquals(View.VISIBLE, logout.getVisibility());
        tap(name);
        // Logged in, tapping the name starts no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());

        tap(logout);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否退出", shadowOf(dialog).getMessage().toString());
        tap(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        assertFalse(UserManager.isLogin());
        assertEquals("登录", name.getText().toString());
        assertEquals(View.GONE, logout.getVisibility());
        assertEquals(48, width(avatar));
    }

    private static int width(ImageView view) {
        // Requires the drawable to be a BitmapDrawable, or the cast throws.
        return ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth();
    }

    /** A user's tap: Butter Knife's listeners take the next one after the main loop has moved on. */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
