/*
 * Passes page events from the inner WebView back into YjWebView. Each page start stores its URL,
 * and a load error switches the loading layout to its error view.
 */
package unnamed;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.garnevex.qimiao.views.YjWebView;

/**
 * Shows the web view's error layout when the page fails to load, and notes each page that starts.
 */
public class YjWebViewClient extends WebViewClient {

    final YjWebView webView;
    public YjWebViewClient( YjWebView webView ) {
        this.webView = webView;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Overwritten on every start, so mPageUrl holds the page most recently started, including
        // pages reached by following links.
        webView.mPageUrl = url;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        webView.loadingLayout.showError();
    }

}
