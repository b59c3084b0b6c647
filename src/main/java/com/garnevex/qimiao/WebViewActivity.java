/*
 * Shows an article or a travel note in an in-app web view. onCreate reads the Article from the
 * "data" extra and binds the views. bindArticle then sets the title, loads article.url, and shows
 * the share icon and the browse and comment footer as the article allows. Finally loadDetail
 * fetches more data for type 1 or type 2 through DataProvider. The static getArticle,
 * getCollectionUrl and refreshCollection let outside listener classes read the article and the
 * collect URL and redraw the collect button, which updateCollectionButton keeps in step with
 * article.is_collection.
 */
package com.garnevex.qimiao;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.garnevex.common.DataProvider;
import com.garnevex.common.bean.Article;
import com.garnevex.common.constant.HttpConstant;
import com.garnevex.common.constant.URLFactory;
import com.garnevex.common.tools.LogManager;
import com.garnevex.common.tools.StringUtils;
import com.garnevex.qimiao.share.ShareActivity;
import com.garnevex.qimiao.views.YjWebView;

import unnamed.ArticleDataListener;
import unnamed.TravelNoteDataListener;
import unnamed.WebViewCollectClickListener;
import unnamed.WebViewShareClickListener;

public class WebViewActivity extends RootActivity {
    public static final String URL = "url";
    public static final String TAG = "WebViewActivity";
    public static final String ARTICLE = "data";

    @InjectView(R.id.webView)
    YjWebView webView;

    @InjectView(R.id.tv_eye)
    public TextView eyeTv;
    @InjectView(R.id.tv_comment)
    public TextView commentTv;

    @InjectView(R.id.bottom_layout)
    View bottomLayout;

    private Article article;

    /**
     * Set by updateCollectionButton to the add or cancel URL that matches article.is_collection;
     * it stays null until that method first runs.
     */
    private String collectionUrl;

    /**
     * 供外部监听器读取当前文章
     */
    public static Article getArticle(WebViewActivity activity) {
        return activity.article;
    }

    /**
     * 供外部监听器读取收藏操作的地址
     */
    public static String getCollectionUrl(WebViewActivity activity) {
        return activity.collectionUrl;
    }

    /**
     * 供外部监听器刷新收藏按钮
     */
    public static void refreshCollection(WebViewActivity activity) {
        activity.updateCollectionButton();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_webview);
        // If the intent carries no article, bindArticle throws on its first field access and the
        // exception is only printed.
        try {
            ButterKnife.inject(this);

            loadArticle();

            bindArticle();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindArticle() {
        // A non-empty short_title is used first; otherwise the full title is passed, and a null
        // title leaves the layout's text.
        if (StringUtils.isNotEmpty(article.short_title))
            setTextTitle(article.short_title, null);
        else
            setTextTitle(article.title, null);

        webView.loadUrl(article.url);

        // The share icon stays hidden unless share_url is non-empty. When it is shown, this
        // listener replaces the one the injector put on iv_title_right.
        if (StringUtils.isNotEmpty(article.share_url)) {
            right_iv.setVisibility(View.VISIBLE);
            right_iv.setOnClickListener(new WebViewShareClickListener(this));
        }

        // Only a show_footer value of 1 shows the footer. The counts become text through string
        // concatenation, so a count of 0 shows as "0".
        if (1 == article.show_footer) {
            bottomLayout.setVisibility(View.VISIBLE);
            eyeTv.setText(article.browse_nr + "");
            commentTv.setText(article.comment_nr + "");
        } else {
            bottomLayout.setVisibility(View.GONE);
        }
        loadDetail();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * 更新收藏的状态
     */
    private void updateCollectionButton() {
        // For example, is_collection 1 gives the cancel URL and the highlighted icon, while any
        // other value gives the add URL and the plain icon. The listener is attached again on each
        // refresh.
        right_iv2.setVisibility(View.VISIBLE);
        if (article.is_collection == 1) {
            collectionUrl = URLFactory.getCancelCollection(HttpConstant.App.QIMIAO, article.type + "",
                    article.id + "");
            right_iv2.setImageResource(R.drawable.common_rsx_collection_highlight_dm);
        } else {
            collectionUrl = URLFactory.getAddCollection(HttpConstant.App.QIMIAO, article.type + "",
                    article.id + "");
            right_iv2.setImageResource(R.drawable.common_rsx_collection_dm);
        }
        right_iv2.setOnClickListener(new WebViewCollectClickListener(this));
    }

    /**
     * 加载文章内容
     */
    private void loadArticle() {
        article = (Article) getIntent().getSerializableExtra(ARTICLE);
    }

    /**
     * 加载文章详情
     */
    private void loadDetail() {
        // Type 2 requests travel-note base info and type 1 requests article detail; any other type
        // makes no request.
        if (article.type == 2) {
            String url = URLFactory.getTravelBaseInfo(article.id + "");
            DataProvider.getInstance().getData(url, false,
                    new TravelNoteDataListener(this));
        } else if (article.type == 1) {
            String url = URLFactory.getArticleDetail(article.id + "");
            DataProvider.getInstance().getData(url, false,
                    new ArticleDataListener(this));
        }
    }

    @OnClick({R.id.tv_comment, R.id.iv_title_right})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_comment:
                try {
                    // comment_type is parsed as base-10 text. A null or non-numeric value throws
                    // and is only logged, so no comment page opens.
                    CommentActivity.start(this, article.id,
                            Integer.parseInt(article.comment_type, 10), 1);
                } catch (Exception e) {
                    LogManager.printStackTrace(e);
                }
                break;
            case R.id.iv_title_right:
                ShareActivity.start(this, article);
                break;
            default:
                break;
        }
    }

    /**
     * 启动WebViewActivity,查看文章详情
     *
     * @param context
     * @param article
     */
    public static void start(Context context, Article article) {
        Intent intent = new Intent(context, WebViewActivity.class);
        // The article goes into the intent as a Serializable under ARTICLE, the key that
        // loadArticle reads.
        intent.putExtra(WebViewActivity.ARTICLE, article);
        context.startActivity(intent);
    }

}
