/*
 * Receives the cover loaded through DataListener and passes it to ShareToWeiXin, along with the
 * article's url, title and description and the chosen scene.
 */
package unnamed;

import android.graphics.Bitmap;

import com.garnevex.common.DataListener;
import com.garnevex.common.bean.Article;
import com.garnevex.qimiao.share.ShareActivity;
import com.garnevex.qimiao.share.ShareToWeiXin;

/**
 * Gets the article's cover and shares the article to WeChat with it; without the cover the share
 * goes out with no thumbnail.
 */
public class ArticleBitmapListener implements DataListener {

    final ShareActivity activity;
    final Article article;
    final int shareType;

    public ArticleBitmapListener(ShareActivity activity, Article article, int shareType) {
        this.activity = activity;
        this.article = article;
        this.shareType = shareType;
    }

    @Override
    public void onDataReady(Object data) {
        // data must be a Bitmap or null; anything else fails the cast.
        ShareToWeiXin.shareToWx(ShareToWeiXin.api, activity, (Bitmap) data, article.url, article.title,
                article.description, shareType, ShareActivity.getSimpleName());
    }

    @Override
    public void onNoData(int state) {
        // Every failure state ends up here, so the share still goes out with a null bitmap; the
        // state value is not read.
        onDataReady(null);
    }
}
