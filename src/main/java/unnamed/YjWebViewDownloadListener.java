/*
 * Turns any download the page starts into an ACTION_VIEW intent for its URL, started from the
 * view's context. The user agent, MIME type and length are ignored.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

import com.garnevex.qimiao.views.YjWebView;

/**
 * Hands a download link of the page to the system (browser).
 */
public class YjWebViewDownloadListener implements DownloadListener {

    final YjWebView webView;
    public YjWebViewDownloadListener( YjWebView webView ) {
        this.webView = webView;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition,
            String mimetype, long contentLength) {
        // Uri.parse does not validate, so the URL goes as given to whichever app resolves the
        // intent.
        webView.mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

}
