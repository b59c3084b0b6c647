/*
 * Key listener that lets the back key walk back through YjWebView's page history.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

import com.garnevex.qimiao.views.YjWebView;

/**
 * Back goes back in the page's history while there is one; otherwise the key is left to the
 * activity.
 */
public class KeyListener implements View.OnKeyListener {

    final YjWebView webView;
    public KeyListener( YjWebView webView ) {
        this.webView = webView;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only ACTION_DOWN is acted on, so one press steps back one page instead of once for the
        // down event and again for the up event.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN
                && webView.mWebView.canGoBack()) {
            webView.mWebView.goBack();
            // Returning true consumes the key.
            return true;
        }
        return false;
    }

}
