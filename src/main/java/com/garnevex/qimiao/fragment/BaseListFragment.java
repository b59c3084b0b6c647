/*
 * Base for paged pull-to-refresh lists. It inflates fragment_mylistview, binds the list's refresh,
 * item-click, retry and footer-load callbacks to listener objects holding this fragment, and
 * requests page 0 once the activity is created. Subclasses supply the URL for a page, the element
 * Type and onRequestSuccess, and may override getLoadingLayout to replace the default
 * MLoadingLayout. getNetData is the single request path: DataProvider answers through a
 * ListDataListener that knows the page it asked for.
 */
package com.garnevex.qimiao.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.garnevex.common.DataProvider;
import com.garnevex.common.tools.LogManager;
import com.garnevex.qimiao.R;
import com.garnevex.qimiao.views.MLoadingLayout;
import com.garnevex.widget.ListFootLoadHelper;
import com.garnevex.widget.LoadingLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import unnamed.FragmentFootLoadingListener;
import unnamed.FragmentItemClickListener;
import unnamed.FragmentRefreshListener;
import unnamed.FragmentRetryClickListener;
import unnamed.ListDataListener;

public abstract class BaseListFragment<T> extends RootFragment implements AdapterView.OnItemClickListener {

    public String TAG = BaseListFragment.class.getSimpleName();
    /**
     * 适配器
     */
    public BaseAdapter mBaseAdapter = null;

    public PullToRefreshListView listview;

    public ListFootLoadHelper mListFootLoadHelper;

    /**
     * 每页显示条数
     */
    public int PAGE_SIZE = 10;

    protected Activity mActivity;

    protected boolean mMarginTop = false;

    /**
     * Passed to DataProvider as the cache flag on every request.
     */
    protected boolean mUseCache = false;
    /**
     * When false, onActivityCreated skips the first page load and leaves loading to the subclass.
     */
    protected boolean loadOnCreate = true;

    public ArrayList<T> mList;

    public boolean isLoadMore = true;

    public boolean mStatistics = false;

    public int nextPageStart;

    public LoadingLayout loadingLayout;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // findViews must run first because the footer helper wraps listview's inner list.
        // PAGE_SIZE is read here, so a subclass must change it before this point. initViews runs
        // after the default widgets exist and before the first request.
        findViews();
        mListFootLoadHelper = new ListFootLoadHelper(listview.getRefreshableView(),PAGE_SIZE);
        mListFootLoadHelper.setOnLoadListener(new FragmentFootLoadingListener(this));
        initViews();
        if (loadOnCreate) {
            getNetData(0,false);
        }

        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Makes log tags show the concrete subclass name instead of BaseListFragment.
        this.TAG = this.getClass().getSimpleName();
        return inflater.inflate(R.layout.fragment_mylistview, container, false);
    }

    private void findViews() {
        LogManager.d(TAG, "222222222222222222222");
        View view = getView();

        if (view == null) {
            return;
        }

        listview = (PullToRefreshListView) view.findViewById(R.id.listview);
        listview.setOnRefreshListener(new FragmentRefreshListener(this));
        LogManager.d(TAG, "2333333333333");
        // The subclass hook comes first; a null return falls back to an MLoadingLayout around the
        // list.
        loadingLayout = getLoadingLayout(getActivity(), listview);
        if (loadingLayout == null) {
            loadingLayout = new MLoadingLayout(getActivity(), listview);
        }
        loadingLayout.setErrorClickListener(new FragmentRetryClickListener(this));
        listview.setOnItemClickListener(new FragmentItemClickListener(this));
    }

    public abstract void initViews();

    public abstract String getUrl(int page);

    public abstract Type getType();

    public abstract void onRequestSuccess(List<T> items);

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Retries page 0 with refresh forced when the fragment becomes visible with no rows and
        // the loading view in its error state. loadingLayout is null-checked because this can run
        // before the views exist.
        if (isVisibleToUser && (mList == null || mList.size() == 0)
                && loadingLayout != null && loadingLayout.isError) {
            getNetData(0,true);
        }
        super.setUserVisibleHint(isVisibleToUser);

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public void getNetData(int page, boolean refresh) {
        String url = this.getUrl(page);
        // A null or empty URL from getUrl turns the call into a no-op, so a subclass can suppress
        // a request this way.
        if (!TextUtils.isEmpty(url)) {
            if (page == 0) {
                // Page 0 resets nextPageStart. The loading view shows only while the list is
                // empty, so a refresh keeps existing rows visible.
                nextPageStart = 0;
                if (mList == null || mList.size() == 0) {
                    loadingLayout.showLoading();
                }
            }
            LogManager.d(TAG, "url " + url);
            // The listener is built with the page number, so each response stays tied to the page
            // that asked for it.
            DataProvider.getInstance().getData(url, mUseCache, refresh, new ListDataListener(this,page));
        }
    }

    /**
     * Returns null by default, which makes findViews use MLoadingLayout; MyCollectArticleFragment
     * overrides this.
     */
    public LoadingLayout getLoadingLayout(Context context, View mContentView) {
        return null;
    }

}
