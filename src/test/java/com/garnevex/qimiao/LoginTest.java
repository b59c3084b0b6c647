/*
 * Checks LoginActivity's QQ and WeChat buttons from click to result. A sign-in account set on
 * Tencent or WXAPIFactory before the click leads to a logged-in UserManager user, the success
 * toast, a dismissed progress dialog and a finished activity. With no account, the click leads to
 * the failure toast and the activity stays open. setUp clears the user and both sign-ins so each
 * test starts logged out, and results are awaited with TestSupport.waitFor rather than asserted
 * right after the click. WeChat needs the extra weChatAnswers step because its result comes back
 * through a separately started WXEntryActivity.
 */
package com.garnevex.qimiao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.garnevex.common.constant.URLFactory;
import com.garnevex.common.local.bean.User;
import com.garnevex.qimiao.login.UserManager;
import com.garnevex.qimiao.wxapi.WXEntryActivity;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Login through LoginActivity's QQ and WeChat buttons. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private ActivityController<LoginActivity> login;

    @Before
    public void setUp() {
        TestSupport.startServer();
        UserManager.logout();
        Tencent.signOut();
        WXAPIFactory.signOut();
        login = Robolectric.buildActivity(LoginActivity.class).setup();
    }

    @After
    public void tearDown() {
        // The controller goes through pause and stop before destroy, in lifecycle order.
        login.pause().stop().destroy();
    }

    @Test
    public void qqLogin() throws Exception {
        // Nick and logo must come back exactly as signed in, while the id is only required to be
        // non-null.
        Tencent.signInAccount("qq-open-1", "青山", URLFactory.HTTP_HEAD + "/files/img/u9.png");
        login.get().findViewById(R.id.qq_login_button).performClick();
        TestSupport.waitFor(() -> login.get().isFinishing());
        User user = UserManager.getUser();
        assertEquals("青山", user.nick);
        assertEquals(URLFactory.HTTP_HEAD + "/files/img/u9.png", user.logo);
        assertNotNull(user.id);
        assertEquals(string(R.string.login_success_hint), ShadowToast.getTextOfLatestToast());
        // The latest dialog is the login's progress dialog, which must be dismissed after success.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void qqLoginWithoutAccountFails() throws Exception {
        login.get().findViewById(R.id.qq_login_button).performClick();
        // Taken right after the click, while the login is still running, so it is the progress
        // dialog.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        TestSupport.waitFor(() -> string(R.string.third_login_failed_hint).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(progress.isShowing());
        assertFalse(UserManager.isLogin());
        assertFalse(login.get().isFinishing());
    }

    @Test
    public void weChatLogin() throws Exception {
        WXAPIFactory.signInAccount("wx-open-1", "海风", URLFactory.HTTP_HEAD + "/files/img/u8.png");
        login.get().findViewById(R.id.weixin_login_button).performClick();
        weChatAnswers();
        TestSupport.waitFor(() -> login.get().isFinishing());
        assertEquals("海风", UserManager.getUser().nick);
        assertEquals(string(R.string.login_success_hint), ShadowToast.getTextOfLatestToast());

        // Second round: logged out and signed out of WeChat, then a fresh screen, so the same
        // button must now fail.
        UserManager.logout();
        WXAPIFactory.signOut();
        reopen();
        login.get().findViewById(R.id.weixin_login_button).performClick();
        weChatAnswers();
        TestSupport.waitFor(() -> string(R.string.third_login_failed_hint).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(UserManager.isLogin());
        assertFalse(login.get().isFinishing());
    }

    /** The phone starts the WeChat callback screen that the stand-in asked for. */
    private void weChatAnswers() {
        // Read from the application's shadow, where this start request is recorded.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), intent.getComponent().getClassName());
        // Building the activity with that intent delivers the callback, and it must finish as soon
        // as it has handled it.
        Activity entry = Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get();
        assertTrue(entry.isFinishing());
    }

    private void reopen() {
        // tearDown is reused so the old controller is destroyed before the field is replaced.
        tearDown();
        login = Robolectric.buildActivity(LoginActivity.class).setup();
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
