/*
 * Shows recommended travel notes as a pull-to-refresh list paged 10 at a time, built the same way
 * as MyCollectYoujiFragment but loading a different URL and using an MLoadingLayout for the
 * loading and error states. onActivityCreated finds the views, attaches the footer loader and
 * scroll listener, and requests page 0; loadData hands each response to a RecommendDataListener
 * tagged with the page. The refresh, load-more, scroll, retry and data listeners work on this
 * fragment's private state through the static accessors, which also expose page titles and date
 * maps. Its static mLastPlayView is separate from MyCollectYoujiFragment's and is shared only by
 * instances of this class.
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
import com.garnevex.qimiao.views.MLoadingLayout;
import com.garnevex.qimiao.views.PlayView;
import com.garnevex.widget.ListFootLoadHelper;
import com.garnevex.widget.LoadingLayout;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.RecommendLoadMoreListener;
import unnamed.RecommendScrollListener;
import unnamed.RecommendRefreshListener;
import unnamed.RecommendRetryClickListener;
import unnamed.RecommendDataListener;

public class RecommendFragment
        extends RootFragment
{

    /**
     * Used by this class's log calls and returned to listeners through getLogTag.
     */
    private static final String TAG = RecommendFragment.class.getSimpleName();

    /**
     * Static, so every RecommendFragment shares it; onCreateView clears it and onDestroy stops and
     * clears it.
     */
    public static PlayView mLastPlayView = null;
    private ArrayList<String> pageTitles;
    private PullToRefreshListView refreshListView;
    private LoadingLayout loadingLayout;

    /**
     * Stays -1 until the scroll listener reports a position; checkPlayView compares it with
     * playLastPos.
     */
    private int firstVisibleItem = -1;
    private int visibleItemCount = -1;
    private BaseAdapter adapter;

    private ListFootLoadHelper footLoadHelper;

    /**
     * Null until a listener stores the loaded notes; loadData and setUserVisibleHint treat null
     * like an empty list.
     */
    private ArrayList<TravelNote> travelNotes;
    private HashMap<Integer, String> dateMaps;

    /**
     * Reset to 0 by a page-0 load; later pages are recorded by listeners through setCurrentPage.
     */
    private int currentPage;
    private boolean userVisible;

    /**
     * 播放过的位置
     */
    private int playLastPos = -1;
    private boolean isFirstLoad = true;

    // 供监听器类访问的方法
    public static int setFirstVisibleItem(RecommendFragment fragment, int firstVisibleItem)
    {
        // Each setter returns its argument, so a listener can store and use the value in one
        // expression.
        fragment.firstVisibleItem = firstVisibleItem;
        return firstVisibleItem;
    }

    public static BaseAdapter setAdapter(RecommendFragment fragment, BaseAdapter adapter)
    {
        fragment.adapter = adapter;
        return adapter;
    }

    public static String getLogTag()
    {
        return TAG;
    }

    public static ArrayList<TravelNote> getTravelNotes(RecommendFragment fragment)
    {
        return fragment.travelNotes;
    }

    public static ArrayList<TravelNote> setTravelNotes(RecommendFragment fragment, ArrayList<TravelNote> travelNotes)
    {
        fragment.travelNotes = travelNotes;
        return travelNotes;
    }

    /**
     * dateMaps and pageTitles are assigned only through these accessors; this class never fills
     * them itself.
     */
    public static HashMap<Integer, String> setDateMaps(RecommendFragment fragment, HashMap<Integer, String> dateMaps)
    {
        fragment.dateMaps = dateMaps;
        return dateMaps;
    }

    /**
     * Gives listeners a way to load a page; page 0 also resets paging and may show the loading
     * view.
     */
    public static void loadDataFor(RecommendFragment fragment, int page, boolean needUpdate)
    {
        fragment.loadData(page, needUpdate);
    }

    public static int getCurrentPage(RecommendFragment fragment)
    {
        return fragment.currentPage;
    }

    public static int setVisibleItemCount(RecommendFragment fragment, int visibleItemCount)
    {
        fragment.visibleItemCount = visibleItemCount;
        return visibleItemCount;
    }

    public static ArrayList<String> setPageTitles(RecommendFragment fragment, ArrayList<String> pageTitles)
    {
        fragment.pageTitles = pageTitles;
        return pageTitles;
    }

    public static int setCurrentPage(RecommendFragment fragment, int currentPage)
    {
        fragment.currentPage = currentPage;
        return currentPage;
    }

    /**
     * Lets the scroll listener run the private check of the first visible row.
     */
    public static void checkPlayView(RecommendFragment fragment)
    {
        fragment.checkPlayView();
    }

    public static PullToRefreshListView getRefreshListView(RecommendFragment fragment)
    {
        return fragment.refreshListView;
    }

    public static LoadingLayout getLoadingLayout(RecommendFragment fragment)
    {
        return fragment.loadingLayout;
    }

    public static ListFootLoadHelper getFootLoadHelper(RecommendFragment fragment)
    {
        return fragment.footLoadHelper;
    }

    public static ArrayList<String> getPageTitles(RecommendFragment fragment)
    {
        return fragment.pageTitles;
    }

    public static HashMap<Integer, String> getDateMaps(RecommendFragment fragment)
    {
        return fragment.dateMaps;
    }

    public static BaseAdapter getAdapter(RecommendFragment fragment)
    {
        return fragment.adapter;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Clears the shared play view so a newly built view does not keep an old reference.
        mLastPlayView = null;
        // Not attached here because the fragment manager adds the returned view; the container
        // still supplies layout params.
        return inflater.inflate(R.layout.recommend_list, container, false);
    }

    /**
     * Stops any play view still referenced when the fragment is destroyed and drops the static
     * reference.
     */
    @Override
    public void onDestroy()
    {
        super.onDestroy();
        if (mLastPlayView != null)
        {
            mLastPlayView.stop();
            mLastPlayView = null;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        try
        {
            LogManager.d(TAG, "-------------onActivityCreated----------");
            // Views must be found before the footer helper, which wraps refreshListView's inner
            // list. If getView was null, the next line throws; the catch prints it and
            // super.onActivityCreated still runs.
            initViews();
            // The 10 here equals the page size used in loadData.
            footLoadHelper = new ListFootLoadHelper(refreshListView.getRefreshableView(), 10);
            footLoadHelper.isHasFullFooter = false;
            // Load-more from the footer and scroll events are handled by listeners that hold this
            // fragment.
            footLoadHelper.setOnLoadListener(new RecommendLoadMoreListener(this));
            footLoadHelper.setOnScrollListener(new RecommendScrollListener(this));

            initExtras();
            // Initial request for page 0 with needUpdate false.
            loadData(0, false);

        } catch (Exception e)
        {
            e.printStackTrace();
        }
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume()
    {
        super.onResume();

    }

    /**
     * The adapter is refreshed on pause; an exception is logged rather than thrown.
     */
    @Override
    public void onPause()
    {
        super.onPause();
        try
        {
            if (adapter != null)
            {
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e)
        {
            LogManager.e(TAG, "refreshData", e);
        }
    }

    public boolean onBackPress()
    {
        return false;
    }

    private void initExtras()
    {

    }

    /**
     * 检查第一个可见项的位置
     */
    private void checkPlayView()
    {
        try
        {
            LogManager.d("bb", "mPlayLastPos " + playLastPos + " mFirstVisibleItem  222 " + firstVisibleItem);
            // Continues only when no position has been recorded (-1) or the first visible row has
            // changed from it.
            if (playLastPos == -1 || firstVisibleItem != playLastPos)
            {
                // 第一个可见view
                View firstView = refreshListView.getRefreshableView().getChildAt(0);
                if (firstView != null)
                {
                    int mTop = firstView.getTop();
                    DisplayMetricsTools.dip2px(getActivity(), 50.0F);
                }
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing if getView is still null, leaving refreshListView and loadingLayout unset.
     */
    private void initViews()
    {
        View rootContent = getView();
        if (rootContent != null)
        {

            refreshListView = (PullToRefreshListView) rootContent.findViewById(R.id.pull_list);
            refreshListView.setOnRefreshListener(new RecommendRefreshListener(this));

            // Wraps the pull list in an MLoadingLayout; its error-state clicks go to
            // RecommendRetryClickListener.
            loadingLayout = new MLoadingLayout(getActivity(), refreshListView);
            loadingLayout.setErrorClickListener(new RecommendRetryClickListener(this));

        }
    }

    /**
     * 页面可见状态改变时
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        LogManager.d("1111", " isVisibleToUser " + isVisibleToUser);
        if (isVisibleToUser)
        {
            // When shown, retries page 0 only if no notes are held and the last load failed; the
            // null check covers a visibility hint that arrives before onActivityCreated.
            if ((travelNotes == null || travelNotes.size() == 0) && loadingLayout != null && loadingLayout.isError)
            {
                loadData(0, false);
            }
        } else
        {
            // When hidden, the adapter is refreshed so its rows redraw.
            if (adapter != null)
            {
                adapter.notifyDataSetChanged();
            }
        }
        userVisible = isVisibleToUser;
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Requests one page of recommendations; needUpdate is passed unchanged to
     * DataProvider.getData.
     */
    private void loadData(int page, boolean needUpdate)
    {


        // Page size 10; page 1, for example, requests the second block of 10.
        final String url = MUrlFactory.getRecommends(page, 10);

        // Only page 0 resets currentPage; later pages leave it to the listeners.
        if (page == 0)
        {
            currentPage = 0;
            // The full loading view is shown only when the list is empty, so refreshing over
            // existing notes keeps them visible.
            if (travelNotes == null || travelNotes.size() == 0)
            {
                loadingLayout.showLoading();
            }
        }
        LogManager.d(TAG, "url " + url);
        // The page number travels with RecommendDataListener so the response can be handled as a
        // first page or a further one.
        DataProvider.getInstance().getData(url, false, needUpdate, new RecommendDataListener(this, page));
    }

}
