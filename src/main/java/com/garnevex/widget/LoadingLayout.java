/*
 * Wraps a view that already sits in a layout. The constructor swaps this FrameLayout into the
 * view's place and stacks inside it the content, a centred ProgressBar and two full-size
 * TextViews. Every public show method goes through show(state), which makes one state visible, or
 * the content when state is null, and records whether that state is the error view.
 */
package com.garnevex.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Takes the place of a content view in its parent and holds it, with a loading, an empty and an
 * error view over it. While one of them shows, the content is hidden.
 */
public class LoadingLayout extends FrameLayout {

    /** True while the error view shows. */
    public boolean isError;
    /** Empty-view message used when showEmpty gets none. */
    public String no_data = "";
    private final View content;
    private final View loadingView;
    protected final TextView emptyText;
    protected final TextView errorText;
    /**
     * Starts as emptyText. After addNoDataView replaces it, showEmpty still sets emptyText's text,
     * but that view is no longer in the layout.
     */
    private View emptyView;

    public LoadingLayout(Context context, View content) {
        super(context);
        this.content = content;
        // The content must already have a ViewGroup parent; this layout takes its index and layout
        // params so it lands where the content was.
        ViewGroup parent = (ViewGroup) content.getParent();
        int index = parent.indexOfChild(content);
        // Removing first matters: a view can have only one parent, so addView(content) below would
        // fail while the old parent still holds it.
        parent.removeViewAt(index);
        parent.addView(this, index, content.getLayoutParams());
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        loadingView = new ProgressBar(context);
        loadingView.setVisibility(GONE);
        addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        emptyText = new TextView(context);
        emptyText.setGravity(Gravity.CENTER);
        emptyView = addState(emptyText);
        errorText = new TextView(context);
        errorText.setGravity(Gravity.CENTER);
        errorText.setText("加载失败，点击重试");
        addState(errorText);
    }

    private View addState(View view) {
        view.setVisibility(GONE);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return view;
    }

    private void show(View state) {
        isError = state == errorText;
        // INVISIBLE rather than GONE keeps the content's size. Example: showLoading makes the
        // content INVISIBLE and the ProgressBar VISIBLE, and sets the empty and error views GONE.
        content.setVisibility(state == null ? VISIBLE : INVISIBLE);
        loadingView.setVisibility(state == loadingView ? VISIBLE : GONE);
        emptyView.setVisibility(state == emptyView ? VISIBLE : GONE);
        errorText.setVisibility(isError ? VISIBLE : GONE);
    }

    public void showLoading() {
        show(loadingView);
    }

    public void showEmpty(String msg) {
        emptyText.setText(TextUtils.isEmpty(msg) ? no_data : msg);
        show(emptyView);
    }

    public void showError() {
        show(errorText);
    }

    /** Hides every state and shows the content. */
    public void hide() {
        show(null);
    }

    /** Image over the empty message. */
    public void setEmptyId(int resId) {
        emptyText.setCompoundDrawablesWithIntrinsicBounds(0, resId, 0, 0);
    }

    /** Shows the given view as the empty state in place of the message. */
    public void addNoDataView(View view) {
        removeView(emptyView);
        emptyView = addState(view);
    }

    /** Called when the error view is tapped. */
    public void setErrorClickListener(OnClickListener listener) {
        errorText.setOnClickListener(listener);
    }
}
