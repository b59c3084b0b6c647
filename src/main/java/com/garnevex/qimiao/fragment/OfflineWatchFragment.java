/*
 * Lists the download tasks held by DownManager, or shows an empty layout with a browse button when
 * there are none. One row at a time can have its progress text and bar updated: startUpdate
 * records that row and posts OfflineProgressUpdater on the handler, and the updater reads the
 * recorded views and task through the static getters. A DownTaskChangeEvent from EventBus cancels
 * any pending update and refreshes the list. The fragment registers with EventBus in onCreateView
 * and, in onDestroyView, unregisters, resets the bound views and removes pending updates.
 */
package com.garnevex.qimiao.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.garnevex.common.tools.LogManager;
import com.garnevex.qimiao.R;
import com.garnevex.qimiao.adapter.OfflineWatchAdapter;
import com.garnevex.qimiao.bean.event.DownTaskChangeEvent;
import com.garnevex.qimiao.down.DownManager;
import com.garnevex.qimiao.local.bean.DownTask;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import unnamed.OfflineWatchBackClickListener;
import unnamed.OfflineProgressUpdater;

public class OfflineWatchFragment extends RootFragment {

    @InjectView(R.id.listview)
    ListView listView;
    private BaseAdapter adapter;
    private ArrayList<DownTask> downTasks;
    @InjectView(R.id.to_tv)
    TextView browseButton;
    @InjectView(R.id.nodata_layout)
    LinearLayout emptyLayout;
    /**
     * These three fields describe the one row currently being updated; startUpdate sets them
     * together and stopUpdate clears them together.
     */
    private ProgressBar progressBar;
    private TextView progressText;
    private DownTask updatingTask;
    /**
     * A Handler built with no Looper uses the looper of the thread that creates the fragment.
     */
    private Handler handler = new Handler();
    private Runnable updateRunnable = new OfflineProgressUpdater(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.offline_watch_list, null);
        // Registered before binding; EventBus delivers DownTaskChangeEvent to onEventMainThread on
        // the main thread.
        EventBus.getDefault().register(this);
        ButterKnife.inject(this, view);

        return view;
    }

    public static ProgressBar getProgressBar(OfflineWatchFragment fragment) {
        return fragment.progressBar;
    }

    public static DownTask getUpdatingTask(OfflineWatchFragment fragment) {
        return fragment.updatingTask;
    }

    public static TextView getProgressText(OfflineWatchFragment fragment) {
        return fragment.progressText;
    }

    public static Runnable getUpdateRunnable(OfflineWatchFragment fragment) {
        return fragment.updateRunnable;
    }

    public static Handler getHandler(OfflineWatchFragment fragment) {
        return fragment.handler;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getData();
    }

    public void getData() {
        // Holds the same list object as DownManager.downTasks, not a copy.
        downTasks = DownManager.downTasks;
        if (downTasks.size() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            // With no tasks, only the empty layout and its browse button are set up, and adapter
            // stays null.
            browseButton.setOnClickListener(new OfflineWatchBackClickListener(this));
        } else {
            emptyLayout.setVisibility(View.GONE);
            // The adapter receives this fragment along with the task list.
            adapter = new OfflineWatchAdapter(getActivity(), downTasks, this);
            listView.setAdapter(adapter);
        }
    }

    /**
     * Replaces whichever row was tracked before and posts the updater right away.
     */
    public void startUpdate(TextView progressText, ProgressBar progressBar, DownTask downTask) {
        this.progressText = progressText;
        this.progressBar = progressBar;
        updatingTask = downTask;
        scheduleUpdate();
    }

    public void stopUpdate(TextView progressText, ProgressBar progressBar, DownTask downTask) {
        // Only the row whose ProgressBar is the tracked one can clear the tracking; a stop from
        // any other row is ignored, for example row B stopping while row A is tracked.
        if (progressBar == this.progressBar) {
            this.progressBar = null;
            updatingTask = null;
            this.progressText = null;
            // After clearing, the updater is still posted once.
            scheduleUpdate();
        }
    }

    public void onEventMainThread(DownTaskChangeEvent event) {
        LogManager.d("offline", " event event ");
        // If getData found no tasks, adapter is null and the event is ignored, so the empty layout
        // stays until getData runs again.
        if (adapter != null) {
            // Pending updates are removed before the rows are redrawn.
            cancelUpdate();
            adapter.notifyDataSetChanged();
        }
    }

    private void scheduleUpdate() {
        // Removing first leaves at most one pending copy of this runnable, however often this is
        // called.
        handler.removeCallbacks(updateRunnable);
        handler.post(updateRunnable);
    }

    private void cancelUpdate() {
        handler.removeCallbacks(updateRunnable);
    }

    /**
     * Unregisters and removes pending updates, so no event or posted update reaches the views
     * after they are reset.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
        EventBus.getDefault().unregister(this);
        cancelUpdate();
    }

}
