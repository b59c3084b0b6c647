/*
 * Merges fresh detail data into the note already on screen: from the first returned item it copies
 * only the collection flag, related notes and browse count, then redraws the favourite icon and
 * shows the related notes.
 */
package unnamed;

import com.google.gson.Gson;
import com.garnevex.common.DataListener;
import com.garnevex.common.bean.JsonListData;
import com.garnevex.common.bean.TravelNote;
import com.garnevex.common.constant.HttpConstant;
import com.garnevex.qimiao.YoujiDetailActivity;

public class DetailLoadListener implements DataListener {
	final YoujiDetailActivity activity;

	public DetailLoadListener(YoujiDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onNoData(int response) {//详情加载数据出错时调用方法

	}

	@Override
	public void onDataReady(Object response) {//详情数据返回时调用方法
		try {
			JsonListData<TravelNote> result = new Gson().fromJson(response.toString(), new TravelNoteTypeToken(this).getType());
			// A null result or an empty or null data list throws here and is caught below, which
			// leaves the note and screen unchanged.
			if (result.error_code == HttpConstant.ResultCode.OK) {
				YoujiDetailActivity.getTravelNote(activity).is_collection = result.data.get(0).is_collection;
				YoujiDetailActivity.getTravelNote(activity).relative = result.data.get(0).relative;
				YoujiDetailActivity.getTravelNote(activity).browse_nr = result.data.get(0).browse_nr;
				YoujiDetailActivity.refreshCollectionIcon(activity);
				YoujiDetailActivity.showRelatedNotes(activity, true);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
