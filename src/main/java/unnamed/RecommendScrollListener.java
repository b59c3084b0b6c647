/*
 * Keeps the fragment's first visible position and visible count current while the recommend list
 * moves, and asks it to re-check its play view on each scroll callback and when touch scrolling
 * starts or scrolling stops.
 */
package unnamed;

import android.view.View;
import android.widget.AbsListView;

import com.garnevex.common.tools.LogManager;
import com.garnevex.qimiao.fragment.RecommendFragment;

public class RecommendScrollListener implements AbsListView.OnScrollListener{

        RecommendFragment fragment;

        public RecommendScrollListener(RecommendFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            LogManager.d("bb", "scrollState " + scrollState);
            // The fling state has no case, so that state change runs no check; onScroll callbacks
            // still check.
            switch (scrollState) {
                case SCROLL_STATE_TOUCH_SCROLL:
                    RecommendFragment.checkPlayView(fragment);
                    break;
                case SCROLL_STATE_IDLE:
                    RecommendFragment.checkPlayView(fragment);
                    break;
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            LogManager.d("bb", "firstVisibleItem 1111 " + firstVisibleItem);
            // These are stored first so the fragment holds the current positions before
            // checkPlayView runs below.
            RecommendFragment.setFirstVisibleItem(fragment, firstVisibleItem);
            RecommendFragment.setVisibleItemCount(fragment, visibleItemCount);
            // Any exception from the child lookup or checkPlayView is printed and dropped, so the
            // scroll callback never throws.
            try {
                // The first two children feed only the log line; getChildAt returns null when
                // fewer rows are laid out, which the log handles.
                View v1 = RecommendFragment.getRefreshListView(fragment).getRefreshableView().getChildAt(0);
                View v2 = RecommendFragment.getRefreshListView(fragment).getRefreshableView().getChildAt(1);

                LogManager.d("bb", " view1  " + ((v1 == null) ? "null" : v1.getTop()) + " view2 " + ((v2 == null) ? "null" : v2.getTop()));

                RecommendFragment.checkPlayView(fragment);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
