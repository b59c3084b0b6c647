/*
 * Hosts the share panel for one Article passed in the "data" extra. onCreate wires a ShareLayout
 * to an ArticleShareListener and slides it in, and a back press hides the panel instead of
 * finishing. shareArticle sends a chosen share type on to WeChat, first fetching the cover image
 * when the article has one.
 */
package com.garnevex.qimiao.share;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.garnevex.common.DataProvider;
import com.garnevex.common.bean.Article;
import com.garnevex.common.tools.StringUtils;
import com.garnevex.qimiao.R;
import com.garnevex.qimiao.RootActivity;

import unnamed.ArticleBitmapListener;
import unnamed.ArticleShareListener;

public class ShareActivity extends RootActivity {

    private static final String simpleName = ShareActivity.class.getSimpleName();
    private ShareLayout shareLayout;

    public static String getSimpleName() {
        return simpleName;
    }


    /**
     * Static entry point for code outside the activity; it only forwards to the private
     * dispatchShare.
     */
    public static void shareArticle(ShareActivity shareActivity, Article article, int shareType) {
        shareActivity.dispatchShare(article, shareType);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);

        // start stores the article under this same key. A non-empty share_url overrides url, so
        // every later share uses it.
        Article article = (Article) getIntent().getSerializableExtra("data");
        if (StringUtils.isNotEmpty(article.share_url))
            article.url = article.share_url;
        shareLayout = (ShareLayout) findViewById(R.id.share_member_layout);

        shareLayout.setShareListener(new ArticleShareListener(this, article));
        shareLayout.show();
        shareLayout.setActivity(this);
    }

    @Override
    public void onBackPressed() {
        // Only starts the hide animation; the ShareLayout's HideAnimatorListener takes over from
        // there.
        shareLayout.hide();
    }

    public static void start(Activity activity, Article article) {
        Intent intent = new Intent(activity, ShareActivity.class);
        intent.putExtra("data", article);
        activity.startActivity(intent);
        // finish applies the same anim_null pair, so opening and closing match.
        activity.overridePendingTransition(R.anim.anim_null,
                R.anim.anim_null);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.anim_null, R.anim.anim_null);
    }


    /**
     * 分享文章到微信，有封面图时先下载封面图
     */
    private void dispatchShare(Article article, int shareType) {
        // Without a cover image, the WeChat share goes out at once with a null bitmap, so it
        // carries no thumbnail. Otherwise the face image is requested, and ArticleBitmapListener
        // gets the article and share type to continue.
        if (StringUtils.isEmpty(article.face)) {
            ShareToWeiXin.shareToWx(ShareToWeiXin.api, this, null,
                    article.url, article.title, article.description,
                    shareType, simpleName);
        } else {
            DataProvider.getInstance().getBitmap(article.face,
                    2, true, 600, 0,
                    new ArticleBitmapListener(this, article, shareType));
        }
    }
}
