/*
 * Base for fragments that load a single object from one URL. onActivityCreated lets the subclass
 * build its views and set loadingLayout, fires the request through DataProvider with a
 * NetDataListener, then hooks retry clicks to reload. Subclasses supply the URL, the Type and
 * onRequestSuccess. Becoming visible while the loading view shows an error retries the request.
 */
package com.garnevex.qimiao.fragment;

import android.os.Bundle;

import com.garnevex.common.DataProvider;
import com.garnevex.common.tools.LogManager;
import com.garnevex.qimiao.RootFragmentActivity;
import com.garnevex.widget.LoadingLayout;

import java.lang.reflect.Type;

import unnamed.FragmentNetRetryClickListener;
import unnamed.NetDataListener;

public abstract class BaseNetFragment<T> extends RootFragment {

    public String TAG = BaseNetFragment.class.getSimpleName();

    protected boolean mUseCache = false;

    public LoadingLayout loadingLayout;

    protected boolean mStatistics = false;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        this.TAG = BaseNetFragment.class.getSimpleName();
        // initViews has to set loadingLayout, because getNetData calls it without a null check.
        // The retry listener is attached afterwards, and only if a layout exists.
        initViews();
        getNetData();
        if (loadingLayout != null) {
            loadingLayout.setErrorClickListener(new FragmentNetRetryClickListener(this));
        }
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser && loadingLayout != null && loadingLayout.isError) {
            getNetData();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    public abstract void initViews();

    public abstract String getUrl();

    public abstract Type getType();

    public abstract void onRequestSuccess(T obj);

    /**
     * Empty hook that subclasses may override; nothing in this class calls it.
     */
    public void onNoData() {

    }

    public void showProgress(String message) {
        // Works only when the host is a RootFragmentActivity. A failed cast or a detached fragment
        // is printed and ignored.
        try {
            ((RootFragmentActivity) getActivity()).showPregrossDialog(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dismissProgress() {
        try {
            ((RootFragmentActivity) getActivity()).dismissPregross();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            if (mStatistics) {
            }
        } catch (Exception e) {
            LogManager.e(TAG, "refreshData", e);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            if (mStatistics) {
            }
        } catch (Exception e) {
            LogManager.e(TAG, "refreshData", e);
        }
    }

    public void getNetData() {
        String url = this.getUrl();
        // Only a null URL skips the request and hides the loading view. BaseListFragment also
        // treats an empty URL this way, but this class does not.
        if (url == null) {
            loadingLayout.hide();
        } else {
            loadingLayout.showLoading();
            LogManager.d(TAG, "url " + url);
            DataProvider.getInstance().getData(url, mUseCache, new NetDataListener(this));
        }

    }

}
