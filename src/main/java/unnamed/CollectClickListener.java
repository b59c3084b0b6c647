/*
 * Toggles the favourite state of the note shown on the detail screen: a signed-out user is sent to
 * login and no request is made, otherwise a cancel or add URL is built and the reply goes to
 * YoujiCollectResultListener.
 */
package unnamed;

import android.view.View;

import com.garnevex.common.DataProvider;
import com.garnevex.common.constant.HttpConstant;
import com.garnevex.common.constant.URLFactory;
import com.garnevex.qimiao.LoginActivity;
import com.garnevex.qimiao.YoujiDetailActivity;
import com.garnevex.qimiao.login.UserManager;

public class CollectClickListener implements View.OnClickListener {
	final YoujiDetailActivity activity;

	public CollectClickListener(YoujiDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if (!UserManager.isLogin()) {
			LoginActivity.start(activity);
		} else {
			String url;

			// Any is_collection other than 1 counts as not collected and leads to the add URL.
			if (YoujiDetailActivity.getTravelNote(activity).is_collection == 1) {//查看当前游记或文章是否被收藏,如果被收藏调用取消收藏URL
				// Type and id become strings by joining them to an empty string, e.g. type 2 gives
				// "2".
				url = URLFactory.getCancelCollection(HttpConstant.App.YOUJI, "" + YoujiDetailActivity.getTravelNote(activity).type, "" + YoujiDetailActivity.getTravelNote(activity).id);
			} else {
				url = URLFactory.getAddCollection(HttpConstant.App.YOUJI, "" + YoujiDetailActivity.getTravelNote(activity).type, "" + YoujiDetailActivity.getTravelNote(activity).id);
			}
			DataProvider.getInstance().getData(url, false, new YoujiCollectResultListener(this));
		}
	}
}
