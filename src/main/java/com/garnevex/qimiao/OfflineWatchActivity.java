/*
 * Shows the offline-viewing page: a titled screen that puts an OfflineWatchFragment into
 * fl_container and is opened through start.
 */
package com.garnevex.qimiao;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.garnevex.qimiao.fragment.OfflineWatchFragment;

public class OfflineWatchActivity extends RootFragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offlinewatch);
        setTextTitle("离线观看", null);

        // replace removes any fragment already in fl_container before it adds this one, so after
        // the commit the container holds only the new OfflineWatchFragment.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fl_container, new OfflineWatchFragment())
                .commit();
    }

    /**
     * 启动此页面的入口方法
     *
     * @param context
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, OfflineWatchActivity.class);
        context.startActivity(intent);
    }
}
