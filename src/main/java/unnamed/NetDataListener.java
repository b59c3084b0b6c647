/*
 * Parses a single-object response for a BaseNetFragment. Codes other than OK and DATA_NULL show
 * the server's error_msg in the empty state, and DATA_NULL or null data also show the empty state.
 * Otherwise the data goes to onRequestSuccess. Exceptions and network failures both reach
 * onNoData, which shows the error layout and notifies the fragment.
 */
package unnamed;

import com.google.gson.Gson;
import com.garnevex.common.DataListener;
import com.garnevex.common.bean.JsonData;
import com.garnevex.common.constant.HttpConstant;
import com.garnevex.common.tools.LogManager;
import com.garnevex.qimiao.fragment.BaseNetFragment;

public class NetDataListener implements DataListener{
	final BaseNetFragment fragment;
	public NetDataListener(BaseNetFragment fragment){
		this.fragment=fragment;
	}
	@Override
	public void onDataReady(Object data) {
		try {
			// The loading view is hidden before parsing so it stops whatever the outcome.
			fragment.loadingLayout.hide();
			JsonData jsonData = new Gson().fromJson(data.toString(),	
					fragment.getType());
			LogManager.d(fragment.TAG, data.toString());
			if (jsonData.error_code != HttpConstant.ResultCode.OK
					&& jsonData.error_code != HttpConstant.ResultCode.DATA_NULL) {
				fragment.loadingLayout.showEmpty(jsonData.error_msg);
				return;
			}
			if (jsonData.error_code == HttpConstant.ResultCode.DATA_NULL
					|| jsonData.data == null) {
				fragment.loadingLayout.showEmpty(jsonData.error_msg);
				return;
			}
			fragment.onRequestSuccess(jsonData.data);
		} catch (Exception e) {
			e.printStackTrace();
			onNoData(0);
		}
	}
	@Override
	public void onNoData(int state) {
		fragment.loadingLayout.showError();
		fragment.onNoData();// 请求失败或者服务器端错误
	}
}
