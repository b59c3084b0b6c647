/*
 * Click handler that opens the share screen for the article currently held by the WebViewActivity.
 */
package unnamed;

import android.view.View;

import com.garnevex.qimiao.WebViewActivity;
import com.garnevex.qimiao.share.ShareActivity;

public class WebViewShareClickListener implements View.OnClickListener {

    final WebViewActivity activity;
    public WebViewShareClickListener( WebViewActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ShareActivity.start(activity, WebViewActivity.getArticle(activity));
    }
    
}
