/*
 * Shows the signed-in user's collected travel notes as a pull-to-refresh list that loads 10 items
 * per page. onActivityCreated finds the views, attaches a footer loader and scroll listener, then
 * requests page 0. loadData builds the page URL and hands the result to a YoujiDataListener tagged
 * with that page. The listener classes (refresh, footer load, scroll, retry, data) read and write
 * this fragment's private state through the public static accessors, so they share its list,
 * adapter, paging and visibility fields. The static mLastPlayView is shared by every instance of
 * this class, cleared when a view is created and stopped when the fragment is destroyed.
 */
package com.garnevex.qimiao.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.garnevex.common.DataProvider;
import com.garnevex.common.bean.TravelNote;
import com.garnevex.common.tools.DisplayMetricsTools;
import com.garnevex.common.tools.LogManager;
import com.garnevex.qimiao.R;
import com.garnevex.qimiao.constant.MUrlFactory;
import com.garnevex.qimiao.views.PlayView;
import com.garnevex.widget.ListFootLoadHelper;
import com.garnevex.widget.LoadingLayout;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.YoujiDataListener;
import unnamed.YoujiFootLoadingListener;
import unnamed.MyCollectYoujiScrollListener;
import unnamed.YoujiRefreshListener;
import unnamed.MyCollectYoujiEmptyLayout;
import unnamed.YoujiRetryClickListener;

public class MyCollectYoujiFragment extends RootFragment {

    /**
     * Used by this class's log calls and returned to the listener classes through getLogTag.
     */
    private static final String TAG = MyCollectYoujiFragment.class.getSimpleName();

    /**
     * Static, so one reference serves all instances of this fragment; onCreateView clears it and
     * onDestroy stops and clears it.
     */
    public static PlayView mLastPlayView = null;
    private PullToRefreshListView refreshListView;
    private LoadingLayout loadingLayout;

    /**
     * Stays -1 until the scroll listener reports a position through setFirstVisibleItem;
     * checkPlayView compares it with playLastPos.
     */
    private int mFirstVisibleItem = -1;
    private int mVisibleItemCount = -1;
    private BaseAdapter adapter;

    private ListFootLoadHelper footLoadHelper;

    /**
     * Null until a listener stores a list through setTravelNotes; loadData and setUserVisibleHint
     * treat null the same as an empty list.
     */
    private ArrayList<TravelNote> travelNotes;
    /**
     * Only read here through getDateMaps; no code in this class assigns it.
     */
    private HashMap<Integer, String> dateMaps;

    /**
     * Page index of the loaded data; loadData resets it to 0 for page 0, and listeners move it
     * forward through setCurrentPage.
     */
    private int currentPage;
    private boolean userVisible;

    /**
     * 播放过的位置
     */
    private int playLastPos = -1;
    private boolean isFirstLoad = true;

    // 供监听器类访问的方法
    public static int setFirstVisibleItem(MyCollectYoujiFragment fragment, int firstVisibleItem) {
        // Each setter returns the value it stored, so a caller can assign and use the value in one
        // expression.
        fragment.mFirstVisibleItem = firstVisibleItem;
        return firstVisibleItem;
    }

    public static BaseAdapter setAdapter(MyCollectYoujiFragment fragment, BaseAdapter adapter) {
        fragment.adapter = adapter;
        return adapter;
    }

    public static String getLogTag() {
        return TAG;
    }

    public static ArrayList<TravelNote> getTravelNotes(MyCollectYoujiFragment fragment) {
        return fragment.travelNotes;
    }

    public static ArrayList<TravelNote> setTravelNotes(MyCollectYoujiFragment fragment, ArrayList<TravelNote> travelNotes) {
        fragment.travelNotes = travelNotes;
        return travelNotes;
    }

    /**
     * Lets the refresh, footer and retry listeners start a load; page 0 also resets currentPage
     * and may show the loading view.
     */
    public static void loadDataFor(MyCollectYoujiFragment fragment, int page, boolean needUpdate) {
        fragment.loadData(page, needUpdate);
    }

    public static int getCurrentPage(MyCollectYoujiFragment fragment) {
        return fragment.currentPage;
    }

    public static int setVisibleItemCount(MyCollectYoujiFragment fragment, int visibleItemCount) {
        fragment.mVisibleItemCount = visibleItemCount;
        return visibleItemCount;
    }

    public static int setCurrentPage(MyCollectYoujiFragment fragment, int currentPage) {
        fragment.currentPage = currentPage;
        return currentPage;
    }

    public static void checkPlayView(MyCollectYoujiFragment fragment) {
        fragment.checkPlayView();
    }

    public static PullToRefreshListView getRefreshListView(MyCollectYoujiFragment fragment) {
        return fragment.refreshListView;
    }

    public static LoadingLayout getLoadingLayout(MyCollectYoujiFragment fragment) {
        return fragment.loadingLayout;
    }

    public static BaseAdapter getAdapter(MyCollectYoujiFragment fragment) {
        return fragment.adapter;
    }

    public static ListFootLoadHelper getFootLoadHelper(MyCollectYoujiFragment fragment) {
        return fragment.footLoadHelper;
    }

    public static HashMap<Integer, String> getDateMaps(MyCollectYoujiFragment fragment) {
        return fragment.dateMaps;
    }

    /**
     * Clearing the shared static play view here means a rebuilt view does not start with an old
     * instance's reference.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mLastPlayView = null;
        // attachToRoot is false because the fragment manager adds the returned view. Passing
        // container still lets the root layout params resolve.
        return inflater.inflate(R.layout.recommend_list, container, false);
    }

    /**
     * Stops any play view still referenced and clears the static field, so it is not held after
     * this fragment is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mLastPlayView != null) {
            mLastPlayView.stop();
            mLastPlayView = null;
        }
    }
    /**
     * initViews must run first, because the footer helper is built from refreshListView. If
     * getView returned null, refreshListView stays null and the next line throws; the catch prints
     * it and super still runs.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        try {
            LogManager.d(TAG, "-------------onActivityCreated----------");
            initViews();
            // The 10 given here equals the page size that loadData passes to the URL factory.
            footLoadHelper = new ListFootLoadHelper(refreshListView.getRefreshableView(), 10);
            footLoadHelper.isHasFullFooter = false;
            // The footer's load request and scroll events go to listener objects that hold this
            // fragment.
            footLoadHelper.setOnLoadListener(new YoujiFootLoadingListener(this));
            footLoadHelper.setOnScrollListener(new MyCollectYoujiScrollListener(this));

            initExtras();
            // First load is page 0 with needUpdate false.
            loadData(0,false);

        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Refreshes the adapter when the fragment pauses; any exception is logged instead of thrown
     * out of the lifecycle call.
     */
    @Override
    public void onPause() {
        super.onPause();
        try {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            LogManager.e(TAG, "refreshData", e);
        }
    }

    public boolean onBackPress() {
        return false;
    }

    private void initExtras() {

    }

    /**
     * 检查第一个可见项的位置
     */
    private void checkPlayView() {
        try {
            LogManager.d("bb", "mPlayLastPos " + playLastPos + " mFirstVisibleItem  222 " + mFirstVisibleItem);
            // Goes on only when no position has been recorded yet (-1) or the first visible row
            // differs from the recorded one.
            if (playLastPos == -1 || mFirstVisibleItem != playLastPos) {
                // 第一个可见view
                View firstView = refreshListView.getRefreshableView().getChildAt(0);
                if (firstView != null) {
                    int mTop = firstView.getTop();
                    DisplayMetricsTools.dip2px(getActivity(), 50.0F);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initViews() {
        View rootContent = getView();
        // getView is null until onCreateView has returned a view; in that case no view fields are
        // set.
        if (rootContent != null) {

            refreshListView = (PullToRefreshListView) rootContent.findViewById(R.id.pull_list);
            refreshListView.setOnRefreshListener(new YoujiRefreshListener(this));

            // The loading, empty and error layer is built around the pull list; clicks on its
            // error state go to YoujiRetryClickListener.
            loadingLayout = new MyCollectYoujiEmptyLayout(this, getActivity(), refreshListView);
            loadingLayout.setErrorClickListener(new YoujiRetryClickListener(this));

        }
    }

    /**
     * 页面可见状态改变时
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        LogManager.d("1111", " isVisibleToUser " + isVisibleToUser);
        // Becoming visible retries page 0 only if no notes are held and the last load ended in
        // error; loadingLayout can still be null when the hint arrives before onActivityCreated,
        // so that is checked first.
        if (isVisibleToUser) {
            if ((travelNotes == null || travelNotes.size() == 0) && loadingLayout != null && loadingLayout.isError) {
                loadData(0,false);
            }
        } else {
            // On becoming hidden the adapter is refreshed so its rows redraw.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        userVisible = isVisibleToUser;
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Starts a request for one page of collected notes; needUpdate is passed through unchanged to
     * DataProvider.getData.
     */
    private void loadData(int page, boolean needUpdate) {


        // Page size is fixed at 10; for example, page 2 asks for the third block of 10.
        final String url = MUrlFactory.getCollectBlog(page, 10);

        // Only page 0 resets currentPage; for later pages currentPage is left for the listeners to
        // update.
        if (page == 0) {
            currentPage = 0;
            if (travelNotes == null || travelNotes.size() == 0) {
                // The full loading view appears only when nothing is listed, so a pull-to-refresh
                // over existing notes keeps them on screen.
                loadingLayout.showLoading();
            }
        }
        LogManager.d(TAG, "url " + url);
        // The result goes to YoujiDataListener together with the requested page, so the listener
        // can tell a first page from a further one.
        DataProvider.getInstance().getData(url, false, needUpdate, new YoujiDataListener(this,page));
    }


}
