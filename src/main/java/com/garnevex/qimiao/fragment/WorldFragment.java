/*
 * Shows a pull-to-refresh list of article blocks topped by an auto-scrolling carousel header.
 * onActivityCreated builds the list, header, loading layout and footer helper in that order, then
 * loads page 0. Page 0 also requests the carousel data. Responses and user actions go to separate
 * listener objects that are handed this fragment and read or write its page, adapter, blocks and
 * views through the static accessors. The carousel scrolls only while the fragment is both visible
 * to the user and resumed.
 */
package com.garnevex.qimiao.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;
import com.viewpagerindicator.CirclePageIndicator;
import com.garnevex.common.DataProvider;
import com.garnevex.common.bean.ArticleBlock;
import com.garnevex.common.constant.HttpConstant;
import com.garnevex.common.constant.URLFactory;
import com.garnevex.common.tools.DisplayMetricsTools;
import com.garnevex.common.tools.LogManager;
import com.garnevex.qimiao.R;
import com.garnevex.qimiao.adapter.WorldAdapterNew;
import com.garnevex.qimiao.constant.MUrlFactory;
import com.garnevex.qimiao.views.MLoadingLayout;
import com.garnevex.widget.AutoScrollViewPager;
import com.garnevex.widget.ListFootLoadHelper;
import com.garnevex.widget.LoadingLayout;

import java.util.ArrayList;

import unnamed.WorldDataListener;
import unnamed.WorldBannerDataListener;
import unnamed.WorldLoadMoreListener;
import unnamed.WorldRefreshListener;
import unnamed.WorldRetryClickListener;

public class WorldFragment extends Fragment {

	private static final String TAG = WorldFragment.class.getSimpleName();
	/** 焦点图部分 */
	public AutoScrollViewPager viewPager;
	public CirclePageIndicator indicator;
	private PullToRefreshListView listView;
	private LoadingLayout loadingLayout;
	private BaseAdapter adapter;
	private ArrayList<ArticleBlock> articleBlocks;
	private int page;
	private ListFootLoadHelper footLoadHelper;
	private boolean visibleToUser;

	// 供外部监听器访问本页面状态的方法
	public static int setPage(WorldFragment fragment, int page) {
		// Each setter returns the value it stores, so a listener can assign and use it in one
		// expression.
		fragment.page = page;
		return page;
	}

	public static BaseAdapter setAdapter(WorldFragment fragment, BaseAdapter adapter) {
		fragment.adapter = adapter;
		return adapter;
	}

	public static String getLogTag() {
		return TAG;
	}

	public static ArrayList<ArticleBlock> getArticleBlocks(WorldFragment fragment) {
		return fragment.articleBlocks;
	}

	public static ArrayList<ArticleBlock> setArticleBlocks(WorldFragment fragment, ArrayList<ArticleBlock> articleBlocks) {
		fragment.articleBlocks = articleBlocks;
		return articleBlocks;
	}

	public static void loadPageOf(WorldFragment fragment, int page, boolean isManual) {
		fragment.loadPage(page, isManual);
	}

	public static int getPage(WorldFragment fragment) {
		return fragment.page;
	}

	public static LoadingLayout getLoadingLayout(WorldFragment fragment) {
		return fragment.loadingLayout;
	}

	public static PullToRefreshListView getListView(WorldFragment fragment) {
		return fragment.listView;
	}

	public static ListFootLoadHelper getFootLoadHelper(WorldFragment fragment) {
		return fragment.footLoadHelper;
	}

	public static BaseAdapter getAdapter(WorldFragment fragment) {
		return fragment.adapter;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_home, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// initListView assigns listView, which the footer helper on the next line needs.
		initListView();
		// The 10 passed here is the same value loadPage uses as the page size.
		footLoadHelper = new ListFootLoadHelper(listView.getRefreshableView(), 10);
		footLoadHelper.isHasFullFooter = true;
		footLoadHelper.setOnLoadListener(new WorldLoadMoreListener(this));
		// The first load is not manual; a pull-to-refresh goes through WorldRefreshListener
		// instead.
		loadPage(0, false);
		super.onActivityCreated(savedInstanceState);
	}

	private void initHeader() {
		// The list is passed as parent only for layout parameters; addHeaderView below attaches
		// the view.
		View header = getActivity().getLayoutInflater().inflate(R.layout.layout_home_header_view, listView.getRefreshableView(), false);
		viewPager = (AutoScrollViewPager) header.findViewById(R.id.viewpager_home);
		viewPager.setOffscreenPageLimit(10);
		indicator = (CirclePageIndicator) header.findViewById(R.id.indicator);
		indicator.setStrokeWidth(0);
		// Sizes are given in dip and converted to pixels so the dots scale with screen density.
		indicator.setRadius(DisplayMetricsTools.dip2px(getActivity(), 2.33f));
		indicator.setSpaceSize(DisplayMetricsTools.dip2px(getActivity(), 9));
		indicator.setSnap(true);
		// 0x80 alpha makes these dots roughly half-transparent white.
		indicator.setPageColor(Color.parseColor("#80ffffff"));
		indicator.setStrokeColor(Color.parseColor("#80ffffff"));
		// The list starts with an empty adapter; article data is filled in later by the listeners.
		listView.setAdapter(new WorldAdapterNew(getActivity(), new ArrayList<>(), true));

		listView.getRefreshableView().addHeaderView(header);
	}

	private void initListView() {
		View view = getView();
		if (view != null) {
			listView = (PullToRefreshListView) view.findViewById(R.id.listView);
			listView.setOnRefreshListener(new WorldRefreshListener(this));
			loadingLayout = new MLoadingLayout(getActivity(), listView);
			// Tapping the error view retries through WorldRetryClickListener.
			loadingLayout.setErrorClickListener(new WorldRetryClickListener(this));
			initHeader();
		}
	}

	private void requestRecommend() {
		String url = URLFactory.getRecommend(HttpConstant.App.QIMIAO, "4");
		DataProvider.getInstance().getData(url, false, false, new WorldBannerDataListener(this));
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		LogManager.d("1111", " isVisibleToUser " + isVisibleToUser);
		if (isVisibleToUser) {
			// Page 0 is reloaded on becoming visible only if nothing is shown and the last load
			// failed. The null check covers a hint that arrives before onActivityCreated has built
			// the loading layout.
			if ((articleBlocks == null || articleBlocks.size() == 0) && loadingLayout != null && loadingLayout.isError) {
				loadPage(0, false);
			}
			startRoll();
		} else {
			stopRoll();
		}

		// Stored so onResume restarts scrolling only for the page the user can see.
		this.visibleToUser = isVisibleToUser;
		super.setUserVisibleHint(isVisibleToUser);
	}

	private void startRoll() {
		LogManager.d("1111", " startRoll " + visibleToUser);
		if (viewPager != null) {
			viewPager.startAutoScroll();
		}
	}

	private void stopRoll() {
		LogManager.d("1111", " stopRoll " + visibleToUser);
		if (viewPager != null) {
			viewPager.stopAutoScroll();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Analytics failures are only logged, so they never block the lifecycle callback.
		try {
			MobclickAgent.onPageStart(getClass().getSimpleName());
		} catch (Exception e) {
			LogManager.e(TAG, "refreshData", e);
		}
		if (visibleToUser) {
			startRoll();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Scrolling stops on every pause, whether or not the page is visible.
		stopRoll();
		try {
			MobclickAgent.onPageEnd(getClass().getSimpleName());
		} catch (Exception e) {
			LogManager.e(TAG, "refreshData", e);
		}
	}

	private void loadPage(int page, boolean isManual) {
		// Only a page-0 load refreshes the carousel; later pages fetch only article blocks.
		if (page == 0) {
			requestRecommend();
		}

		String url = MUrlFactory.getQimiaoArticleBlocks(page, 10, null);
		if (page == 0) {
			// Resets the page counter so the next "load more" continues from the first page.
			this.page = 0;
			// The full-screen loading view appears only when there is neither carousel content nor
			// a block. A refresh over existing content keeps the content on screen.
			if(viewPager.getChildCount()<=0 && (articleBlocks==null || articleBlocks.size()==0)){
				loadingLayout.showLoading();
			}
		}
		LogManager.d(TAG, "url " + url);
		DataProvider.getInstance().getData(url, false, isManual, new WorldDataListener(this, page));
	}

}
