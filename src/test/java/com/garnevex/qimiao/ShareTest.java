/*
 * Logged in as user 1, opens the web article from the first type-1 recommend row, taps its share
 * icon and keeps the started Intent. Each test replays that Intent into a new ShareActivity
 * through open(), taps a target, and must end with hidden(), which waits out the panel's hide
 * animation. The WeChat and QQ checks read the requests that IWXAPI and Tencent record. extra()
 * then verifies that every share link carries the logged-in user's id.
 */
package com.garnevex.qimiao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Looper;
import android.util.Base64;
import android.view.View;

import com.garnevex.common.bean.Article;
import com.garnevex.qimiao.login.UserManager;
import com.garnevex.qimiao.share.ShareActivity;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.tauth.Tencent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;
import java.time.Duration;
import java.util.Collections;

/** ShareActivity from an article page's share icon. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    private Article article;
    private Intent share;

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        TestSupport.login();
        // Type-1 rows open WebViewActivity, and the article taken from it is what every share must
        // carry.
        Intent intent = TestSupport.tapRecommendRow(1);
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        article = WebViewActivity.getArticle(web);
        web.findViewById(R.id.iv_title_right).performClick();
        share = shadowOf(web).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
    }

    @Test
    public void weChat() throws Exception {
        // Each pair holds a button id and the scene the resulting request must carry: session for
        // the friend button, timeline for the circle button.
        int[][] buttons = {{R.id.weixin_re, SendMessageToWX.Req.WXSceneSession},
                {R.id.circle_re, SendMessageToWX.Req.WXSceneTimeline}};
        for (int[] button : buttons) {
            // The previous request is kept so waitFor can tell by identity when the click has
            // produced a new one, because the request is sent asynchronously.
            BaseReq before = IWXAPI.getLastReq();
            ShareActivity activity = open();
            activity.findViewById(button[0]).performClick();
            TestSupport.waitFor(() -> IWXAPI.getLastReq() != before);
            SendMessageToWX.Req req = (SendMessageToWX.Req) IWXAPI.getLastReq();
            assertEquals(button[1], req.scene);
            WXMediaMessage message = req.message;
            assertEquals(article.title, message.title);
            assertEquals(article.description, message.description);
            // The link's extra decodes to the logged-in user's id, which is "1" from
            // TestSupport.login.
            assertEquals(UserManager.getUserId(), extra(((WXWebpageObject) message.mediaObject).webpageUrl));
            // The cover arrived (without it there is no thumbnail); Robolectric's Canvas draws no pixels.
            Bitmap thumb = BitmapFactory.decodeByteArray(message.thumbData, 0, message.thumbData.length);
            assertEquals(150, thumb.getWidth());
            assertEquals(150, thumb.getHeight());
            hidden(activity);
        }
    }

    @Test
    public void qq() throws Exception {
        ShareActivity activity = open();
        activity.findViewById(R.id.qqfriend_re).performClick();
        // The QQ share is read right after the click with no waiting, unlike the WeChat path.
        Bundle params = Tencent.getLastShare();
        assertEquals(article.title, params.getString("title"));
        assertEquals(article.description, params.getString("summary"));
        assertEquals(article.face, params.getString("imageUrl"));
        assertEquals(UserManager.getUserId(), extra(params.getString("targetUrl")));
        hidden(activity);
        // The success toast is checked once the panel has hidden.
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        activity = open();
        activity.findViewById(R.id.qqzone_re).performClick();
        params = Tencent.getLastShare();
        // The Qzone share is the same Tencent call with cflag 1. It passes the image as a one-item
        // list instead of a single string.
        assertEquals(1, params.getInt("cflag"));
        assertEquals(article.title, params.getString("title"));
        assertEquals(Collections.singletonList(article.face), params.getStringArrayList("imageUrl"));
        assertEquals(UserManager.getUserId(), extra(params.getString("targetUrl")));
        hidden(activity);
    }

    @Test
    public void cancelAndOutsideTap() {
        ShareActivity activity = open();
        activity.findViewById(R.id.cancel_re).performClick();
        hidden(activity);
        activity = open();
        // Tapping the panel's outer layout dismisses the screen just as cancel does.
        activity.findViewById(R.id.share_member_layout).performClick();
        hidden(activity);
    }

    private ShareActivity open() {
        ShareActivity activity = Robolectric.buildActivity(ShareActivity.class, share).setup().get();
        // Every open() starts with the panel visible, so a later hidden() shows that the action
        // itself hid it.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.share_member_layout).getVisibility());
        return activity;
    }

    /** The hide animation ends: the panel is gone and the screen finishes. */
    private static void hidden(ShareActivity activity) {
        // Advances 400 ms of looper time so the hide animation's end runs before the panel and
        // finishing state are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(View.GONE, activity.findViewById(R.id.share_member_layout).getVisibility());
        assertTrue(activity.isFinishing());
    }

    /** The share link is the article's share URL with extra = Base64 of the user's id, URL-encoded; the id. */
    private String extra(String link) throws Exception {
        // The separator is '&' when share_url already has a query and '?' otherwise. For example,
        // a share_url ending in ?id=5 gives a head ending in &extra=.
        String head = article.share_url + (article.share_url.contains("?") ? "&" : "?") + "extra=";
        assertTrue(link, link.startsWith(head));
        // URL-decoding turns %2B, %2F and %3D back into +, / and =, so the pattern below sees the
        // raw Base64 text. An encoding wrapped over lines would contain a newline and fail the
        // match.
        String value = URLDecoder.decode(link.substring(head.length()), "UTF-8");
        assertTrue(link, value.matches("[A-Za-z0-9+/]+=*")); // one Base64 value, no line break
        return new String(Base64.decode(value, Base64.DEFAULT));
    }
}
