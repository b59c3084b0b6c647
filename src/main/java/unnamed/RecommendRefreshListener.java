/*
 * Pull-to-refresh callback that asks RecommendFragment to load from offset 0 with the flag true.
 * The retry button uses the same offset with the flag false.
 */
package unnamed;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.garnevex.qimiao.fragment.RecommendFragment;

public class RecommendRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

        RecommendFragment fragment;

        public RecommendRefreshListener(RecommendFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onRefresh(PullToRefreshBase<ListView> refreshView) {
            RecommendFragment.loadDataFor(fragment, 0, true);
        }
    }
