/*
 * Parses one page of a list response for a BaseListFragment and applies it: loadMode 0 replaces
 * mList and attaches the adapter, and any other mode appends and notifies. Each non-empty page
 * advances nextPageStart by PAGE_SIZE. The foot helper gets the page size when isLoadMore is on
 * and is disabled otherwise. Server errors, parse errors and network failures all end in onNoData.
 */
package unnamed;

import com.google.gson.Gson;
import com.garnevex.common.DataListener;
import com.garnevex.common.bean.JsonListData;
import com.garnevex.common.constant.HttpConstant;
import com.garnevex.common.tools.LogManager;
import com.garnevex.qimiao.fragment.BaseListFragment;

public class ListDataListener implements DataListener{
	final BaseListFragment fragment;
	final int loadMode;
	public ListDataListener(BaseListFragment fragment,int loadMode){
		this.fragment=fragment;
		this.loadMode=loadMode;
	}
	@Override
	public void onDataReady(Object data) {
		try {
			fragment.loadingLayout.hide();
			fragment.listview.onRefreshComplete();
			// The fragment supplies the generic Type, so Gson builds the matching element class.
			JsonListData jsonData = new Gson().fromJson(data.toString(), fragment.getType());
			LogManager.d(fragment.TAG, data.toString());
			if (jsonData.error_code == HttpConstant.ResultCode.OK
					|| jsonData.error_code == HttpConstant.ResultCode.DATA_NULL) {
				// DATA_NULL, null data or an empty page all mean nothing new, so nextPageStart is
				// not advanced.
				if (jsonData.error_code == HttpConstant.ResultCode.DATA_NULL
						|| jsonData.data == null || jsonData.data.size() == 0) {
					if(loadMode==0){
						fragment.loadingLayout.showEmpty("");
					}else{
						if(fragment.isLoadMore){
							fragment.mListFootLoadHelper.setResultSize(0);
						}else{
							fragment.mListFootLoadHelper.setLoadEnble(false);							
						}
					}
					return;
				}
				// Advances by a full page even for a short page; for example, start 0 with
				// PAGE_SIZE 20 becomes 20 after a page of 7 rows.
				fragment.nextPageStart += fragment.PAGE_SIZE;
				if(loadMode==0){
					fragment.mList = jsonData.data;
					if(fragment.isLoadMore){
						fragment.mListFootLoadHelper.setResultSize(jsonData.data.size());
					}else{
						fragment.mListFootLoadHelper.setLoadEnble(false);	
					}
					
					fragment.onRequestSuccess(fragment.mList);
					fragment.listview.setAdapter(fragment.mBaseAdapter);
				}else{
					// Appending needs mList from an earlier first load; a null list throws and is
					// reported through onNoData.
					fragment.mList.addAll(jsonData.data);
					fragment.mBaseAdapter.notifyDataSetChanged();
					if(fragment.isLoadMore){
						fragment.mListFootLoadHelper.setResultSize(jsonData.data.size());
					}else{
						fragment.mListFootLoadHelper.setLoadEnble(false);
					}
				}
			}else{
				onNoData(0);
			}
		} catch (Exception e) {
			fragment.loadingLayout.hide();
			e.printStackTrace();
			onNoData(0);
		}
	}
	@Override
	public void onNoData(int state) {
		fragment.listview.onRefreshComplete();
		if(loadMode==0){
			// A failed first load keeps items already shown and displays the error layout only
			// when there are none.
			if (fragment.mList == null || fragment.mList.size() == 0){
				fragment.loadingLayout.showError();
			}
		}else{
			if(fragment.isLoadMore){
				fragment.mListFootLoadHelper.showNetError();
			}
		}
	}
}
