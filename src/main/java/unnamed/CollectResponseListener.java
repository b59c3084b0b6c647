/*
 * Handles the server reply to a collect or uncollect request started by
 * CollectToggleClickListener. It flips the shared note's is_collection flag, redraws the parent's
 * adapter and shows a toast. It reads the note and adapter through the parent, so the flip mirrors
 * the request the parent chose from the same flag.
 */
package unnamed;

import com.google.gson.Gson;
import com.garnevex.common.DataListener;
import com.garnevex.common.bean.JsonData;
import com.garnevex.common.constant.HttpConstant;
import com.garnevex.common.tools.ToastUtils;
import com.garnevex.qimiao.R;

class CollectResponseListener implements DataListener{
	final CollectToggleClickListener parent;
	CollectResponseListener(CollectToggleClickListener parent){
		this.parent=parent;
	}
	@Override
	public void onDataReady(Object data) {
		try {
			JsonData jsonData = new Gson().fromJson(data.toString(),
					JsonData.class);
			// REPEAT also counts as success; any other code leaves the flag unchanged and shows
			// nothing.
			if (jsonData.error_code == HttpConstant.ResultCode.OK
					|| jsonData.error_code == HttpConstant.ResultCode.REPEAT) {
				// Only 1 flips to 0; every other value becomes 1.
				if (parent.note.is_collection == 1) {
					parent.note.is_collection = 0;
					parent.adapter.notifyDataSetChanged();
					ToastUtils.showToast(parent.adapter.mContext.getApplicationContext(),parent.adapter.mContext.getString(R.string.cancel_collect_success));
				} else {
					parent.note.is_collection = 1;
					parent.adapter.notifyDataSetChanged();
					ToastUtils.showToast(parent.adapter.mContext.getApplicationContext(),parent.adapter.mContext.getString(R.string.collect_success));
				}
			}
		} catch (Exception e) {
			// Parse or UI failures end in the generic load_error toast.
			e.printStackTrace();
			onNoData(0);
		}
	}
	@Override
	public void onNoData(int state) {
		ToastUtils.showToast(parent.adapter.mContext.getApplicationContext(), R.string.load_error);
	}
}
