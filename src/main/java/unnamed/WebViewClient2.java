package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.garnevex.qimiao.views.YjWebView;

/**
 * Shows the web view's error layout when the page fails to load.
 */
public class WebViewClient2 extends WebViewClient {

    final YjWebView webView;
    public WebViewClient2( YjWebView webView ) {
        this.webView = webView;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        webView.loadingLayout.showError();
    }

}
