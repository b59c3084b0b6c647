/*
 * Lists the items behind a "more" entry. The More object in the "more" extra supplies the title,
 * which names the page and is passed to MoreListFragment.newInstance for the fragment placed in
 * fl_container.
 */
package com.garnevex.qimiao;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.garnevex.common.bean.More;
import com.garnevex.qimiao.fragment.MoreListFragment;

public class WorldMoreActivity extends RootFragmentActivity {
    public static final String MORE = "more";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_world_more);
        try {
            // A missing extra leaves more null, so more.title throws; the exception is printed and
            // the container stays empty.
            More more = (More) getIntent().getSerializableExtra(MORE);

            setTextTitle(more.title, null);

            // A recreated activity gets its list fragment back from the saved state.
            if (savedInstanceState == null)
                getSupportFragmentManager()
                        .beginTransaction()
                        .add(R.id.fl_container, MoreListFragment.newInstance(more.title))
                        .commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 启动世界页的更多List页面
     *
     * @param context
     * @param more
     */
    public static void start(Context context, More more) {
        Intent intent = new Intent(context, WorldMoreActivity.class);
        // MORE is the key that onCreate reads back.
        intent.putExtra(WorldMoreActivity.MORE, more);
        context.startActivity(intent);
    }

}
