/*
 * Pull-to-refresh handler that reloads MyCollectYoujiFragment from page 0, passing true where
 * YoujiRetryClickListener passes false.
 */
package unnamed;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.garnevex.qimiao.fragment.MyCollectYoujiFragment;

public class YoujiRefreshListener implements OnRefreshListener<ListView>{
	final MyCollectYoujiFragment fragment;
	public YoujiRefreshListener(MyCollectYoujiFragment fragment){
		this.fragment=fragment;
	}
	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		MyCollectYoujiFragment.loadDataFor(fragment, 0, true);
	}
}
