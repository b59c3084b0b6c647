/*
 * Drives an article page end to end under Robolectric against the test server started by
 * TestSupport, logged in on Wi-Fi. The single test opens the page from a recommend row and checks
 * the title and the built URL. It retries an offline copy, toggles collection twice against the
 * server's stored state, and opens the comments and share screens. It then checks that the
 * JavaScript bridge jumps only while the web view shows the article's own page. page holds the
 * first activity so the collect helper can click it.
 */
package com.garnevex.qimiao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.garnevex.common.bean.Article;
import com.garnevex.common.constant.URLFactory;
import com.garnevex.qimiao.js.WebJS;
import com.garnevex.qimiao.share.ShareActivity;
import com.garnevex.qimiao.views.YjWebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The article page (WebViewActivity), opened from a recommend row of type 1. */
@RunWith(RobolectricTestRunner.class)
public class ArticlePageTest {

    private WebViewActivity page;

    @Before
    public void setUp() {
        TestSupport.startServer();
        TestSupport.setNetwork(ConnectivityManager.TYPE_WIFI, true);
        TestSupport.login();
    }

    @Test
    public void loadsCollectsCommentsSharesAndJumps() throws Exception {
        Intent open = TestSupport.tapRecommendRow(1);
        page = Robolectric.buildActivity(WebViewActivity.class, open).setup().get();
        assertEquals("甘肃敦煌攻略", ((TextView) page.findViewById(R.id.title)).getText().toString());
        WebView web = ((YjWebView) page.findViewById(R.id.webView)).mWebView;
        String url = shadowOf(web).getLastLoadedUrl();
        // Only the start and end are checked: article id 5, the package and version code 160, then
        // the logged-in uid 1. Parameters in between may change without failing the test.
        assertTrue(url, url.startsWith(URLFactory.HTTP_HEAD + "/h5/article?id=5&package=com.garnevex.qimiao&version_code=160")
                && url.endsWith("&uid=1"));
        // The second page is built while offline, so its web view shows the error layout instead
        // of loading.
        TestSupport.setNetwork(ConnectivityManager.TYPE_WIFI, false);
        WebViewActivity offlinePage = Robolectric.buildActivity(WebViewActivity.class, open).setup().get();
        YjWebView offline = offlinePage.findViewById(R.id.webView);
        TestSupport.setNetwork(ConnectivityManager.TYPE_WIFI, true);
        // The error view is taken to be the last child of the loading layout; clicking it after
        // going online must reload exactly the first page's URL.
        offline.loadingLayout.getChildAt(offline.loadingLayout.getChildCount() - 1).performClick(); // retry from the error view
        assertEquals(url, shadowOf(offline.mWebView).getLastLoadedUrl());
        // Both pages' detail answers are in: here they share one Article, whose collect flag each answer sets.
        TestSupport.waitFor(() -> page.right_iv2.hasOnClickListeners() && offlinePage.right_iv2.hasOnClickListeners());

        // Order matters: the first click collects (server flag 1) and the second cancels (flag 0),
        // and each is confirmed from the server's stored detail.
        collect("收藏成功", "\"is_collection\":1");
        collect("已取消收藏", "\"is_collection\":0");

        page.commentTv.performClick();
        Intent comments = shadowOf(page).getNextStartedActivity();
        assertEquals(CommentActivity.class.getName(), comments.getComponent().getClassName());
        // The comments screen gets the article's id 5 with comment_type 2.
        assertEquals(5, comments.getIntExtra("id", 0));
        assertEquals(2, comments.getIntExtra("comment_type", 0));
        assertNotNull(((ImageView) page.findViewById(R.id.iv_title_right)).getDrawable()); // the share button shows
        page.findViewById(R.id.iv_title_right).performClick();
        assertEquals(ShareActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        String json = "{\"id\":101,\"type\":1,\"comment_type\":\"2\","
                + "\"show_footer\":1,\"title\":\"编辑推荐：第1篇\",\"url\":\"" + URLFactory.HTTP_HEAD + "/h5/article?id=101\"}";
        // The bridge is registered under the name youji, and h5PageJump takes the JSON of the
        // target article.
        WebJS bridge = (WebJS) shadowOf(web).getJavascriptInterface("youji");
        // The page shown is another site's (a link followed in the page): its scripts open nothing.
        shadowOf(web).getWebViewClient().onPageStarted(web, "http://other.example/page", null);
        bridge.h5PageJump(json);
        assertNull(shadowOf(page).getNextStartedActivity());
        // Back on the article's own URL, the same jump now starts a page for article 101.
        shadowOf(web).getWebViewClient().onPageStarted(web, url, null);
        bridge.h5PageJump(json);
        Intent jump = shadowOf(page).getNextStartedActivity();
        assertEquals(101, ((Article) jump.getSerializableExtra(WebViewActivity.ARTICLE)).id);
        WebViewActivity next = Robolectric.buildActivity(WebViewActivity.class, jump).setup().get();
        // Polls until the new page's detail request has filled the expected view and comment
        // counts of article 101.
        TestSupport.waitFor(() -> "337|25".equals(next.eyeTv.getText() + "|" + next.commentTv.getText()));
    }

    /**
     * Clicks the collect icon, waits for the given toast, then requires the server's stored detail
     * for article 5 to hold the expected flag, so a change made only on screen fails.
     */
    private void collect(String toast, String state) throws Exception {
        page.right_iv2.performClick();
        TestSupport.waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(TestSupport.get("/wonder/article/getDetail?id=5&uid=1").contains(state));
    }
}
