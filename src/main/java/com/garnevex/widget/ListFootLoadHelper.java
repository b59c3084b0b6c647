/*
 * Owns a ListView's footer and its scroll listener. The constructor adds a centred text footer and
 * installs this class as the list's scroll listener. onScroll asks for a page when the end of the
 * list comes into view, and setResultSize, setTotalSize and showNetError report how the request
 * went. loading blocks duplicate requests until a result or an error arrives, and netError stops
 * automatic loads until the footer is tapped. Other scroll listeners must go through
 * setOnScrollListener, because the list holds only this one.
 */
package com.garnevex.widget;

import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Footer of a paged ListView: asks its OnFootLoading for the next page when the list is scrolled to
 * its end, until a page comes back shorter than the page size or the total is reached.
 */
public class ListFootLoadHelper implements AbsListView.OnScrollListener, View.OnClickListener {

    /**
     * onLoad must be answered with setResultSize or showNetError; otherwise loading stays set and
     * no further page is ever asked for.
     */
    public interface OnFootLoading {
        void onLoad();
    }

    /** Whether the footer stays, saying all is loaded, once paging has ended. */
    public boolean isHasFullFooter;
    private final ListView listView;
    private final int pageSize;
    private final TextView footView;
    private OnFootLoading onLoadListener;
    private AbsListView.OnScrollListener onScrollListener;
    private boolean loadEnable = true;
    private boolean loading;
    private boolean netError;
    /**
     * -1 means no total is known, so only a short page ends paging.
     */
    private int totalSize = -1;

    public ListFootLoadHelper(ListView listView, int pageSize) {
        this.listView = listView;
        this.pageSize = pageSize;
        LinearLayout footer = new LinearLayout(listView.getContext());
        footView = new TextView(listView.getContext());
        footView.setGravity(Gravity.CENTER);
        // 15 dp of vertical padding in pixels, for example 30 px at density 2.
        int padding = (int) (15 * listView.getResources().getDisplayMetrics().density);
        footView.setPadding(0, padding, 0, padding);
        footView.setOnClickListener(this);
        footer.addView(footView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        // Added as not selectable, so a tap on it is not an item click; the text view's own click
        // listener still fires.
        listView.addFooterView(footer, null, false);
        // Replaces any scroll listener the list already had.
        listView.setOnScrollListener(this);
        showFoot();
    }

    public void setOnLoadListener(OnFootLoading listener) {
        onLoadListener = listener;
    }

    /** Receives the list's scroll events after the footer. */
    public void setOnScrollListener(AbsListView.OnScrollListener listener) {
        onScrollListener = listener;
    }

    /** Rows of the page just loaded; a short page ends paging. */
    public void setResultSize(int size) {
        loading = false;
        netError = false;
        // Example: with pageSize 20, a size of 20 keeps paging, while 7 or 0 ends it.
        loadEnable = size >= pageSize;
        showFoot();
    }

    /** Paging ends once the list holds this many rows. */
    public void setTotalSize(int size) {
        totalSize = size;
        showFoot();
    }

    public void setLoadEnble(boolean enable) {
        // Unlike setResultSize, this leaves loading and netError as they are.
        loadEnable = enable;
        showFoot();
    }

    /** The page failed: the footer says so and a tap asks for it again. */
    public void showNetError() {
        loading = false;
        netError = true;
        showFoot();
    }

    private int rows() {
        // ListView.getCount includes header and footer rows, so they are subtracted. Example: a
        // count of 43 with one header and one footer gives 41 rows.
        return Math.max(0, listView.getCount() - listView.getHeaderViewsCount() - listView.getFooterViewsCount());
    }

    private boolean hasMore() {
        // Example: a total of 45 with 40 rows still has more; at 45 rows paging ends even if the
        // last page was full.
        return loadEnable && (totalSize < 0 || rows() < totalSize);
    }

    private void showFoot() {
        // The error text wins over the other states, and the text is set even when the footer is
        // hidden.
        footView.setText(netError ? "加载失败，点击重试" : hasMore() ? "正在加载…" : "已全部加载");
        // Once paging has ended, the footer stays only if isHasFullFooter is set; a change to that
        // field shows on the next call here.
        footView.setVisibility(netError || hasMore() || isHasFullFooter ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Taps count only in the error state; the retry calls onLoad directly, so onLoadListener
        // must be set by then.
        if (netError) {
            netError = false;
            loading = true;
            showFoot();
            onLoadListener.onLoad();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (onScrollListener != null) {
            onScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (onScrollListener != null) {
            onScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
        // The last visible position counts header and footer rows, so the footer coming into view
        // starts the load. rows() > 0 keeps an empty list from loading before its first page
        // arrives.
        if (!loading && !netError && rows() > 0 && hasMore() && onLoadListener != null
                && firstVisibleItem + visibleItemCount >= totalItemCount) {
            // loading is set before the callback, so a scroll event raised during onLoad cannot
            // start a second request.
            loading = true;
            onLoadListener.onLoad();
        }
    }
}
