/*
 * Maps a tag from the share panel to a share call for the stored article: tags 1 and 2 go to
 * ShareToQQ, and tags 3 and 4 go to ShareActivity.shareArticle with a WeChat scene.
 */
package unnamed;

import com.garnevex.common.bean.Article;
import com.garnevex.qimiao.share.ShareActivity;
import com.garnevex.qimiao.share.ShareLayout;
import com.garnevex.qimiao.share.ShareToQQ;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;

/**
 * Shares the article for ShareLayout's tags: 1 QQ friend, 2 Qzone, 3 WeChat chat, 4 WeChat
 * timeline.
 */
public class ArticleShareListener implements ShareLayout.ShareListener {

    final ShareActivity activity;
    final Article article;

    public ArticleShareListener(ShareActivity activity, Article article) {
        this.activity = activity;
        this.article = article;
    }

    @Override
    public void share(int tag) {
        // Any other tag does nothing.
        switch (tag) {
            case 1:
            case 2:
                // The last argument is true only for tag 1, which is how one call covers both QQ
                // targets; article.face is passed as the image.
                ShareToQQ.shareToQQ(activity, article.title, article.face, article.url, article.description,
                        tag == 1);
                break;
            case 3:
                ShareActivity.shareArticle(activity, article, SendMessageToWX.Req.WXSceneSession);
                break;
            case 4:
                ShareActivity.shareArticle(activity, article, SendMessageToWX.Req.WXSceneTimeline);
                break;
        }
    }
}
