/*
 * Feeds scroll state from the list into MyCollectYoujiFragment through its static accessors and
 * triggers checkPlayView. onScroll runs on every scroll step: it stores the first visible position
 * and the visible count, then runs the check. onScrollStateChanged adds a check during touch
 * scrolling and when scrolling stops.
 */
package unnamed;

import android.view.View;
import android.widget.AbsListView;

import com.garnevex.common.tools.LogManager;
import com.garnevex.qimiao.fragment.MyCollectYoujiFragment;

/**
 * Keeps the fragment's visible-item values updated and re-checks video playback while scrolling.
 */
public class MyCollectYoujiScrollListener implements AbsListView.OnScrollListener{
	final MyCollectYoujiFragment fragment;
	public MyCollectYoujiScrollListener(MyCollectYoujiFragment fragment){
		this.fragment=fragment;
	}
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		LogManager.d("bb", "scrollState " + scrollState);
		// A fling skips the check. The check runs again when the list settles to idle.
		switch (scrollState) {
		case SCROLL_STATE_TOUCH_SCROLL://手指正在屏幕上滑动
			MyCollectYoujiFragment
			.checkPlayView(fragment);
			break;
		case SCROLL_STATE_IDLE://空闲状态
			MyCollectYoujiFragment
			.checkPlayView(fragment);
			break;
		case SCROLL_STATE_FLING:
				
			break;
		default:
			break;
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		LogManager.d("bb", "firstVisibleItem 1111 " + firstVisibleItem);
		// These are stored before the checkPlayView call below, so anything that call reads sees
		// this callback's values.
		MyCollectYoujiFragment
		.setFirstVisibleItem(fragment, firstVisibleItem);
		MyCollectYoujiFragment
		.setVisibleItemCount(fragment, visibleItemCount);

		// The check also runs on every scroll callback. Failures are only logged, so scrolling
		// goes on.
		try {
			// 当用户滚动ListView的时候播放视频
			View view1 = MyCollectYoujiFragment
					.getRefreshListView(fragment).getRefreshableView()
					.getChildAt(0);
			// getChildAt returns null when fewer rows are laid out; view1 and view2 only feed the
			// log line.
			View view2 = MyCollectYoujiFragment
					.getRefreshListView(fragment).getRefreshableView()
					.getChildAt(1);
			LogManager.d(
					"bb",
					" view1  "
							+ (view1 == null ? "null" : view1.getTop())
							+ " view2 "
							+ (view2 == null ? "null" : view2.getTop()));
			MyCollectYoujiFragment.checkPlayView(fragment);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
