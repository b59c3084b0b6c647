package com.garnevex.qimiao.views;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class YjWebView$WebChromeClient extends WebChromeClient {

   final YjWebView yjWebView;

    public YjWebView$WebChromeClient(YjWebView yjWebView) {
        this.yjWebView = yjWebView;
    }

    @Override
    public void onProgressChanged(final WebView view,
                                  final int newProgress) {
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
