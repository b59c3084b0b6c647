/*
 * Click handler for YjWebView's error layout that asks the web view to check the network and
 * reload.
 */
package unnamed;

import android.view.View;

import com.garnevex.qimiao.views.YjWebView;

/**
 * Retry on the web view's error layout.
 */
public class ErrorClickListener implements View.OnClickListener {

    final YjWebView webView;
    public ErrorClickListener( YjWebView webView ) {
        this.webView = webView;
    }

    @Override
    public void onClick(View v) {
        webView.checkNetAndReload();
    }

}
