/*
 * Paged list of article blocks filtered by a title. The title arrives through newInstance's
 * arguments and is read in onActivityCreated before the base class issues its first request. It is
 * then URL-encoded into each page's request. Item clicks do nothing.
 */
package com.garnevex.qimiao.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.garnevex.common.bean.ArticleBlock;
import com.garnevex.common.tools.UrlEncoder;
import com.garnevex.qimiao.adapter.WorldAdapterNew;
import com.garnevex.qimiao.constant.MUrlFactory;

import java.lang.reflect.Type;
import java.util.List;

import unnamed.MoreListTypeToken;

/**
 * 首页更多的文章列表
 */
public class MoreListFragment extends BaseListFragment<ArticleBlock> {


    private static final String TITLE= "title";

    private String title="";


    public static MoreListFragment newInstance(String title)
    {
        MoreListFragment fragment = new MoreListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(TITLE, title);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onRequestSuccess(List<ArticleBlock> items) {

        // Each response builds a new WorldAdapterNew over only the received items instead of
        // adding to the old adapter.
        mBaseAdapter= new WorldAdapterNew(getActivity(), items,false);
    }

    @Override
    public String getUrl(int page) {
        // The title is encoded here because getQimiaoArticleBlocks appends it verbatim.
        return MUrlFactory.getQimiaoArticleBlocks(page, PAGE_SIZE, UrlEncoder.encode(title));
    }

    @Override
    public Type getType() {
        return new MoreListTypeToken(this).getType();
    }

    @Override
    public void initViews() {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Both fields are set before super.onActivityCreated, because that call requests page 0
        // and getUrl reads title.
        mUseCache=false;
        if(getArguments()!=null){
            title =getArguments().getString(TITLE);
        }

        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putSerializable(TITLE, title);
        super.onSaveInstanceState(outState);
    }


}
