/*
 * Gives the collected travel notes list what it needs from a subclass: the address of each page,
 * the type token used to read a reply, and an adapter built over the delivered notes; taps on rows
 * do nothing.
 */
package com.garnevex.qimiao.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.garnevex.common.bean.TravelNote;
import com.garnevex.common.constant.URLFactory;
import com.garnevex.qimiao.adapter.TravelNoteAdapter;

import java.lang.reflect.Type;
import java.util.List;

import unnamed.MyCollectYoujiTypeToken;

/**
 * A list of collected travel notes. Paging and loading come from BaseListFragment.
 */
public class MyCollectYoujiListFragment extends BaseListFragment<TravelNote> {

    @Override
    public void onRequestSuccess(List<TravelNote> mDatas) {
        // A new adapter is built from the delivered list on every successful request.
        mBaseAdapter = new TravelNoteAdapter(getActivity(), mDatas, null);
    }

    @Override
    public String getUrl(int currentPage) {
        // Only the page number varies; the page size is the base class's PAGE_SIZE.
        return URLFactory.getCollectYouji(currentPage, PAGE_SIZE);
    }

    @Override
    public Type getType() {
        // The token is built from this fragment, and its getType supplies the reflective type used
        // to read the list reply.
        return new MyCollectYoujiTypeToken(this).getType();
    }

    /**
     * Taps on items are deliberately ignored here.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void initViews() {
        // Sets the layout's no-data text to an empty string for this list.
        loadingLayout.no_data = "";
    }
}
