/*
 * Pull-to-refresh callback that reloads the world list from offset 0 with the flag true; the retry
 * button passes false instead.
 */
package unnamed;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.garnevex.qimiao.fragment.WorldFragment;

public class WorldRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

        WorldFragment fragment;
        public WorldRefreshListener(WorldFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onRefresh(PullToRefreshBase<ListView> refreshView) {
            WorldFragment.loadPageOf(fragment, 0, true);
        }
    }
