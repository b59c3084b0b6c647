/*
 * Pull-to-refresh handler that reloads the fragment's list from offset 0, passing true where the
 * retry button passes false to the same call.
 */
package unnamed;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.garnevex.qimiao.fragment.BaseListFragment;

public class FragmentRefreshListener implements OnRefreshListener<ListView>{
	final BaseListFragment fragment;
	public FragmentRefreshListener(BaseListFragment fragment){
		this.fragment=fragment;
	}
	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		fragment.getNetData(0, true);
	}
}
