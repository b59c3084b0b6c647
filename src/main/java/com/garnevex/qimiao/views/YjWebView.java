/*
 * Hosts a WebView inflated from a layout and configures it with JavaScript, DOM storage, caching
 * and a user agent extended with the app version. It also exposes a JavaScript bridge named youji.
 * loadUrl() maps the address through URLFactory, then either shows the LoadingLayout error state
 * when offline or loads the page. checkNetAndReload() retries the stored address only while that
 * error state is shown. Page progress drives the progress bar through the nested WebChromeClient.
 * Page, download, key and error-click events go to listener objects that hold this view.
 */
package com.garnevex.qimiao.views;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.garnevex.common.constant.URLFactory;
import com.garnevex.common.tools.AppVersionHelper;
import com.garnevex.common.tools.LogManager;
import com.garnevex.common.tools.NetTools;
import com.garnevex.qimiao.R;
import com.garnevex.qimiao.js.WebJS;
import com.garnevex.widget.LoadingLayout;

import unnamed.ErrorClickListener;
import unnamed.KeyListener;
import unnamed.YjWebViewDownloadListener;
import unnamed.YjWebViewClient;

public class YjWebView extends FrameLayout {
    public static final String TAG = YjWebView.class.getSimpleName();

    public WebView mWebView;
    ProgressBar progressbar;
    private boolean isReload = false;// 是否可重载
    /**
     * Address after URLFactory mapping, reused by checkNetAndReload().
     */
    public String mUrl;
    public volatile String mPageUrl;// 正在显示的页面，只有本站页面可调用youji

    private DownloadListener mDownloadListener = new YjWebViewDownloadListener(this);
    public boolean isError = true;
    public LoadingLayout loadingLayout;
    private WebViewClient mWebViewClient = new YjWebViewClient(this);

    /**
     * The inflating context cast to Activity, passed to the WebJS bridge.
     */
    public Activity mContext;

    public YjWebView(Context context) {
        super(context);
        init(context);
    }

    public YjWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public YjWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        try {
            // The cast comes before inflation, so a non-Activity context throws here and the view
            // is left without its layout.
            mContext = (Activity) context;
            LayoutInflater inflater = LayoutInflater.from(context);
            inflater.inflate(R.layout.view_webview, this, true);
            initView(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 请求网络
     *
     * @param url
     */
    public void loadUrl(String url) {
        try {
            // mUrl is stored before the network check, so a later retry uses the same address even
            // when this load only showed the error state.
            mUrl = URLFactory.getUrl(url);
            LogManager.d("HttpTask", "webview:" + mUrl);
            if (NetTools.isNoNet()) {
                loadingLayout.showError();
            } else {
                if (mWebView != null) {
                    mWebView.setVisibility(VISIBLE);
                    mWebView.loadUrl(mUrl);
                } else {
                    // Without a WebView only isReload is set, and no page is loaded.
                    isReload = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void checkNetAndReload() {
        try {
            // Retries only while the loading layout shows its error state; otherwise it does
            // nothing.
            if (loadingLayout.isError) {
                loadingLayout.hide();
                loadUrl(mUrl);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView(View view) {
        mWebView = (WebView) view.findViewById(R.id.webview);
        progressbar = (ProgressBar) view.findViewById(R.id.progressbar);
        // Settings and the key listener are applied before the loading layout is built over the
        // WebView.
        setWebview();
        setListener();
        loadingLayout = new MLoadingLayout(getContext(), mWebView);
        // Starts hidden, and clicks on its error view go to ErrorClickListener with this view.
        loadingLayout.hide();
        loadingLayout.setErrorClickListener(new ErrorClickListener(this));
    }

    @SuppressWarnings("deprecation")
    @SuppressLint("JavascriptInterface")
    private void setWebview() {
        // A software layer turns off hardware acceleration for this WebView only.
        mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        mWebView.getSettings().setBuiltInZoomControls(false);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setVerticalScrollBarEnabled(true);
        mWebView.setHorizontalScrollBarEnabled(false);

        // 允许显示网络图片
        mWebView.getSettings().setBlockNetworkImage(false);
        // 添加User-Agent 标识
        String oldUA = mWebView.getSettings().getUserAgentString();
        mWebView.getSettings().setUserAgentString(
                oldUA + " EttTravelOutdoor/"
                        + AppVersionHelper.getAppVersion(getContext()));

        // On WiFi pages are always fetched from the network, ignoring the cache. On other networks
        // cached copies are used while valid, as LOAD_NO_CACHE and LOAD_DEFAULT define.
        if (NetTools.isWifi()) {
            mWebView.getSettings().setCacheMode(
                    WebSettings.LOAD_NO_CACHE);
        } else {
            mWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        }
        mWebView.getSettings().setDomStorageEnabled(true);

        mWebView.getSettings().setDatabaseEnabled(true);
        // The database and the app cache share the app's cache directory.
        String cacheDirPath = getContext().getCacheDir().getAbsolutePath();
        mWebView.getSettings().setDatabasePath(cacheDirPath);
        mWebView.getSettings().setAppCachePath(cacheDirPath);
        mWebView.getSettings().setAppCacheEnabled(true);

        CookieManager.getInstance().setAcceptCookie(true);
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setSaveFormData(false);
        mWebView.getSettings().setSupportZoom(true);
        mWebView.setInitialScale(100);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setDefaultTextEncodingName("utf-8");

        // The bridge object gets both the activity and this view, and pages reach it under the
        // name youji.
        mWebView.addJavascriptInterface(new WebJS(mContext, this), "youji");
        mWebView.setDownloadListener(mDownloadListener);
        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        mWebView.setWebViewClient(mWebViewClient);
        mWebView.setWebChromeClient(new WebChromeClient(this));
    }

    private void setListener() {
        mWebView.setOnKeyListener(new KeyListener(this));
    }

    /**
     * Static and holding its YjWebView explicitly. It is used only to drive the progress bar.
     */
    public static class WebChromeClient extends android.webkit.WebChromeClient {

        final YjWebView yjWebView;

        public WebChromeClient(YjWebView yjWebView) {
            this.yjWebView = yjWebView;
        }

        @Override
        public void onProgressChanged(final WebView view,
                                      final int newProgress) {
            // At 100 the bar is hidden. Any lower value shows it again if hidden and sets the
            // value, so a new page load brings the bar back.
            if (newProgress == 100) {
                yjWebView.progressbar.setVisibility(View.GONE);
            } else {
                if (yjWebView.progressbar.getVisibility() == View.GONE)
                    yjWebView.progressbar.setVisibility(View.VISIBLE);
                yjWebView.progressbar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }
    }
}
