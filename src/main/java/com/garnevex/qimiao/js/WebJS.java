/*
 * JavaScript bridge that a YjWebView page can call. Its h5PageJump method parses an article from
 * JSON and opens it in WebViewActivity. The static getArticle overloads build Article objects from
 * separate fields.
 */
package com.garnevex.qimiao.js;

import android.app.Activity;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.garnevex.common.bean.Article;
import com.garnevex.common.constant.URLFactory;
import com.garnevex.qimiao.WebViewActivity;
import com.garnevex.qimiao.views.YjWebView;

public class WebJS {
	
	private Activity activity;
	private YjWebView webView;
	
	public WebJS(Activity activity, YjWebView webView) {
		this.activity = activity;
		this.webView = webView;
	}
	
	/** 
     * H5页面获取App状态，目前返回空字符串。
     */
	@JavascriptInterface
	public String getAppStat(){
		return "";
	}
	
	
	/**
	 * H5跳转到原生文章页面，参数为文章的JSON字符串。只听本站（HTTP_HEAD）页面的。
	 */
	@JavascriptInterface
	public void h5PageJump(String articleJson){
		String page = webView.mPageUrl;
		// The call is ignored unless the page URL begins with HTTP_HEAD followed by "/". A null
		// URL is also ignored.
		if (page == null || !page.startsWith(URLFactory.HTTP_HEAD + "/"))
			return;
		try {
			Intent intent = new Intent(activity, WebViewActivity.class);
			Gson gson = new Gson();
			Article article = gson.fromJson(articleJson, Article.class);
			// Gson returns null for empty JSON input, and in that case no activity is started. A
			// parse error is caught and printed instead.
			if(article!=null){
				intent.putExtra(WebViewActivity.ARTICLE, article);
				activity.startActivity(intent);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public static Article getArticle(String url, String title, int id,
			int show_details, String comment_type, String description, String face){
		// The counters for browses and comments default to 0.
		return getArticle(url, title, id, show_details, comment_type, description, face, 0 , 0);
	}
	
	public static Article getArticle(String url, String title, int id, int show_footer,
			String comment_type,String description,String face,int browser_nr,int comment_nr) {
		Article article=new Article();
		article.id=id;
        article.title=title;
        article.short_title=title;
        article.show_footer=show_footer;
        article.url=url;
        article.face=face;
        article.description=description;
        article.comment_type=comment_type;
        // comment_type "1" sets type 2, and "2" sets type 1. Any other value leaves type at its
        // default.
        if ("1".equals(article.comment_type)) {
			article.type=2;
		}else if ("2".equals(article.comment_type)) {
			article.type=1;
		}
        article.browse_nr=browser_nr;
        article.comment_nr=comment_nr;
		return article;
	}

}
