/*
 * Lists the user's own comments on top of BaseListFragment by supplying the page URL, the type
 * used to parse each response, a CommentAdapter for each result and the text and image of the
 * empty state.
 */
package com.garnevex.qimiao.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.garnevex.common.bean.Comment;
import com.garnevex.common.constant.URLFactory;
import com.garnevex.qimiao.R;
import com.garnevex.qimiao.adapter.CommentAdapter;

import java.lang.reflect.Type;
import java.util.List;

import unnamed.MyCommentTypeToken;

public class MyCommentFragment extends BaseListFragment<Comment> {


    @Override
    public void onRequestSuccess(List<Comment> mDatas) {

        // Builds a new CommentAdapter over each successful result list and stores it in
        // mBaseAdapter, replacing the previous one.
        mBaseAdapter = new CommentAdapter(getActivity(),mDatas);

    }

    @Override
    public String getUrl(int currentPage) {
        // Only the page index and PAGE_SIZE vary between requests; the other arguments are fixed.
        return URLFactory.getMyComment("0","0",1,currentPage, PAGE_SIZE);
    }

    @Override
    public Type getType() {
        // A new MyCommentTypeToken is created on each call and its getType result is returned.
        return new MyCommentTypeToken(this).getType();
    }

    /**
     * Tapping a comment does nothing.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }


    @Override
    public void initViews() {
        // Empty-state image and message shown when the user has no comments.
        loadingLayout.setEmptyId(R.drawable.nodata_avatar);
        loadingLayout.no_data = "您还没有评论哦";
    }
}
