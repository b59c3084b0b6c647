/*
 * Footer load-more callback for the recommend feed. Once the note list exists, it asks the
 * fragment to load from its current page offset with the flag false.
 */
package unnamed;

import com.garnevex.qimiao.fragment.RecommendFragment;
import com.garnevex.widget.ListFootLoadHelper;

public class RecommendLoadMoreListener implements ListFootLoadHelper.OnFootLoading{

        RecommendFragment fragment;

        public RecommendLoadMoreListener(RecommendFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onLoad() {
            if (RecommendFragment.getTravelNotes(fragment) != null) {
                RecommendFragment.loadDataFor(fragment, RecommendFragment.getCurrentPage(fragment), false);
            }
        }
    }
