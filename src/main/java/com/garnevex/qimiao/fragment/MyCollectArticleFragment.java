/*
 * Paged list of the user's collected articles built on BaseListFragment. Each page comes from
 * getCollectQmArticle and is shown through CollectWorldAdapter. The loading view is a
 * MyCollectArticleEmptyLayout instead of the default MLoadingLayout.
 */
package com.garnevex.qimiao.fragment;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.garnevex.common.bean.Article;
import com.garnevex.qimiao.adapter.CollectWorldAdapter;
import com.garnevex.qimiao.constant.MUrlFactory;
import com.garnevex.widget.LoadingLayout;

import java.lang.reflect.Type;
import java.util.List;

import unnamed.MyCollectArticleEmptyLayout;
import unnamed.MyCollectArticleTypeToken;

/**
 * 我的收藏 --> 奇妙文章
 */
public class MyCollectArticleFragment extends BaseListFragment<Article>{



    @Override
    public void onRequestSuccess(List<Article> items) {

        // Each response replaces the adapter with one over only the received items.
        mBaseAdapter= new CollectWorldAdapter(getActivity(), items);
    }

    @Override
    public String getUrl(int page) {
        // Sends the page number as sn and PAGE_SIZE as nu; for example, page 0 yields sn=0&nu=10.
        return MUrlFactory.getCollectQmArticle(page,PAGE_SIZE);
    }

    @Override
    public Type getType() {
        return new MyCollectArticleTypeToken(this).getType();
    }

    @Override
    public void initViews() {

        if(getView()!=null) {

        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }
    @Override
    public LoadingLayout getLoadingLayout(Context context, View mContentView) {
        // Called once by findViews while the base class builds its views.
        return new MyCollectArticleEmptyLayout(this,context,mContentView);
    }


}
