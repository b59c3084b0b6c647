/*
 * Footer load-more callback for the world list. Once the block list exists, it asks the fragment
 * to load from its current page offset with the flag false.
 */
package unnamed;

import com.garnevex.qimiao.fragment.WorldFragment;
import com.garnevex.widget.ListFootLoadHelper;

public class WorldLoadMoreListener implements ListFootLoadHelper.OnFootLoading {
    WorldFragment fragment;
    public WorldLoadMoreListener(WorldFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoad() {
        if (WorldFragment.getArticleBlocks(fragment) != null) {
            WorldFragment.loadPageOf(fragment, WorldFragment.getPage(fragment), false);
        }
    }
}
