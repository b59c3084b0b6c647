/*
 * Click handler that converts the activity's travel note into an Article with Article.getArtFromTn
 * and opens the share screen for it.
 */
package unnamed;

import android.view.View;

import com.garnevex.common.bean.Article;
import com.garnevex.qimiao.YoujiDetailActivity;
import com.garnevex.qimiao.share.ShareActivity;

public class YoujiShareClickListener implements View.OnClickListener {

    final YoujiDetailActivity activity;

    public YoujiShareClickListener(YoujiDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ShareActivity.start(activity, Article.getArtFromTn(
                YoujiDetailActivity.getTravelNote(activity)));
    }

}
