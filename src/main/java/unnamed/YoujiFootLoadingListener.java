/*
 * Foot-loading handler that requests the next page from the fragment's current page. It does this
 * only once a travel note list exists, since appending needs one.
 */
package unnamed;

import com.garnevex.qimiao.fragment.MyCollectYoujiFragment;
import com.garnevex.widget.ListFootLoadHelper.OnFootLoading;

public class YoujiFootLoadingListener implements OnFootLoading{
	final MyCollectYoujiFragment fragment;
	public YoujiFootLoadingListener(MyCollectYoujiFragment fragment){
		this.fragment=fragment;
	}
	@Override
	public void onLoad() {
		if(MyCollectYoujiFragment.getTravelNotes(fragment)!=null){
			MyCollectYoujiFragment.loadDataFor(fragment, MyCollectYoujiFragment.getCurrentPage(fragment), false);
		}
	}
}
