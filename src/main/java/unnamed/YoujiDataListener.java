/*
 * Parses a page of collected TravelNote rows for MyCollectYoujiFragment, reaching its state only
 * through static accessors. loadMode 0 replaces the notes, builds a new TravelNoteAdapter with the
 * date maps and attaches it. Any other mode appends and notifies the existing adapter. Each
 * non-empty page adds 10 to the current page, which YoujiFootLoadingListener requests next, while
 * refresh and retry ask for 0. Failures of any kind go to onNoData.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garnevex.common.DataListener;
import com.garnevex.common.bean.JsonListData;
import com.garnevex.common.bean.TravelNote;
import com.garnevex.common.constant.HttpConstant;
import com.garnevex.common.tools.LogManager;
import com.garnevex.qimiao.adapter.TravelNoteAdapter;
import com.garnevex.qimiao.fragment.MyCollectYoujiFragment;

public class YoujiDataListener implements DataListener{
	final MyCollectYoujiFragment fragment;
	final int loadMode;
	public YoujiDataListener(MyCollectYoujiFragment fragment,int loadMode){
		this.fragment=fragment;
		this.loadMode=loadMode;
	}
	@Override
	public void onDataReady(Object response) {
		try {
			MyCollectYoujiFragment
			.getLoadingLayout(fragment).hide();

			MyCollectYoujiFragment
			.getRefreshListView(fragment)
					.onRefreshComplete();
			// The anonymous TypeToken subclass keeps TravelNote as the element type for Gson.
			JsonListData<TravelNote> jsonData = new Gson().fromJson(response
					.toString(), new TypeToken<JsonListData<TravelNote>>() {
			}.getType());
			LogManager.d(MyCollectYoujiFragment.getLogTag(), response.toString());
			if (jsonData.error_code == HttpConstant.ResultCode.OK
					|| jsonData.error_code == HttpConstant.ResultCode.DATA_NULL) {
				if (jsonData.error_code == HttpConstant.ResultCode.DATA_NULL
						|| jsonData.data == null || jsonData.data.size() == 0) {// 没有更多数据
					// An empty first load clears notes left from an earlier load before showing
					// the empty state, so stale rows do not linger after a refresh.
					if (loadMode ==0) {
						if(MyCollectYoujiFragment.getTravelNotes(fragment)!=null&&MyCollectYoujiFragment.getTravelNotes(fragment).size()>0){
							MyCollectYoujiFragment.getTravelNotes(fragment).clear();			
							MyCollectYoujiFragment.getAdapter(fragment).notifyDataSetChanged();
						}
						MyCollectYoujiFragment
						.getLoadingLayout(fragment)
								.showEmpty("");
					}else{
						MyCollectYoujiFragment
							.getFootLoadHelper(fragment).setResultSize(0);
					}
					return;
				}
				// The step is fixed at 10; for example, 0 becomes 10 after the first non-empty
				// page, even if that page held 3 notes.
				MyCollectYoujiFragment
					.setCurrentPage(fragment, MyCollectYoujiFragment.getCurrentPage(fragment) + 10);
				if (loadMode==0) {
					MyCollectYoujiFragment
					.setTravelNotes(fragment, jsonData.data);
					MyCollectYoujiFragment
						.getFootLoadHelper(fragment).setResultSize(jsonData.data.size());
					// A fresh adapter is created on each first load, over the just-stored list and
					// the fragment's date maps.
					MyCollectYoujiFragment
					.setAdapter(fragment, new TravelNoteAdapter(fragment.getActivity(), MyCollectYoujiFragment.getTravelNotes(fragment),MyCollectYoujiFragment
													.getDateMaps(fragment)));
					MyCollectYoujiFragment
							.getRefreshListView(fragment)
							.setAdapter(MyCollectYoujiFragment.getAdapter(fragment));
				} else {
					MyCollectYoujiFragment.getTravelNotes(fragment)
							.addAll(jsonData.data);
					MyCollectYoujiFragment
							.getAdapter(fragment)
							.notifyDataSetChanged();
					MyCollectYoujiFragment
						.getFootLoadHelper(fragment).setResultSize(jsonData.data.size());
				}
			} else {
				onNoData(0);
			}
		} catch (Exception e) {
			e.printStackTrace();
			onNoData(0);
		}
	}
	@Override
	public void onNoData(int state) {
		MyCollectYoujiFragment
		.getRefreshListView(fragment).onRefreshComplete();
		if (loadMode == 0) {
			if (MyCollectYoujiFragment.getTravelNotes(fragment) == null
					|| MyCollectYoujiFragment.getTravelNotes(fragment).size() == 0) {
				MyCollectYoujiFragment
				.getLoadingLayout(fragment).showError();

			}
		} else {
			// Unlike the first load, a failed later page always shows the foot error.
			MyCollectYoujiFragment
				.getFootLoadHelper(fragment).showNetError();
		}
	}
}
