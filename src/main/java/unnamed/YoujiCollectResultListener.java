/*
 * Handles the server's reply to the collect or uncollect request sent by CollectClickListener. On
 * success it flips the note's is_collection flag held by YoujiDetailActivity, swaps the title icon
 * and shows a toast. The reply carries no new state, so which way the flag flips depends only on
 * its local value before the reply.
 */
package unnamed;

import com.google.gson.Gson;
import com.garnevex.common.DataListener;
import com.garnevex.common.bean.JsonData;
import com.garnevex.common.constant.HttpConstant;
import com.garnevex.common.tools.ToastUtils;
import com.garnevex.qimiao.R;
import com.garnevex.qimiao.YoujiDetailActivity;

class YoujiCollectResultListener implements DataListener {
	final CollectClickListener parent;

	YoujiCollectResultListener(CollectClickListener parent) {
		super();
		this.parent = parent;
	}

	@Override
	public void onDataReady(Object response) {//收藏或者取消收藏返回时调用方法
		try {
			// An empty body makes Gson return null, and reading error_code then throws into the
			// catch below.
			JsonData json = new Gson().fromJson(response.toString(), JsonData.class);//解析JSON数据
			// REPEAT is handled the same as OK, and both flip the local flag. Any other code ends
			// with no message.
			if (json.error_code == HttpConstant.ResultCode.OK || json.error_code == HttpConstant.ResultCode.REPEAT) {//收藏或取消收藏成功
				// The new state is derived from the local flag, not from a field in the response.
				if (YoujiDetailActivity.getTravelNote(parent.activity).is_collection == 1) {
					// A flag of 1 means collected, so it becomes 0, with the plain collection icon
					// and the cancel toast.
					YoujiDetailActivity.getTravelNote(parent.activity).is_collection = 0;

					parent.activity.right_iv2.setImageResource(R.drawable.ic_collection);
					ToastUtils.showToast(parent.activity.getApplicationContext(), parent.activity.getString(R.string.cancel_collect_success));
				} else {
					// Any value other than 1 counts as not collected and becomes 1.
					YoujiDetailActivity.getTravelNote(parent.activity).is_collection = 1;

					parent.activity.right_iv2.setImageResource(R.drawable.ic_collection_no);
					ToastUtils.showToast(parent.activity.getApplicationContext(), parent.activity.getString(R.string.collect_success));
				}
			}
		} catch (Exception e) {

			e.printStackTrace();
			// Only parse failures reach onNoData from here.
			onNoData(0);
		}
	}

	@Override
	public void onNoData(int response) {
		// Called with 0 from the parse failure above; the code is ignored, so every failure shows
		// the same data_null toast.
		ToastUtils.showToast(parent.activity.getApplicationContext(), R.string.data_null);
	}

}
