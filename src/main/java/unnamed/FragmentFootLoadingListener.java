package unnamed;

import com.garnevex.qimiao.fragment.BaseListFragment;
import com.garnevex.widget.ListFootLoadHelper.OnFootLoading;

public class FragmentFootLoadingListener implements OnFootLoading{
	final BaseListFragment fragment;
	public FragmentFootLoadingListener(BaseListFragment fragment){
		this.fragment=fragment;
	}
	@Override
	public void onLoad() {
		// Loads the next page from nextPageStart only when paging is on and a first page exists.
		if(fragment.isLoadMore&&fragment.mList!=null){
			fragment.getNetData(fragment.nextPageStart,false);
		}
	}
}
