/*
 * Handles the reply to a comment deletion: an empty response shows a no-data message, and a
 * success code removes the comment from the adapter list, refreshes it, and lowers the host
 * screen's comment count by one.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.garnevex.common.DataListener;
import com.garnevex.common.bean.Comment;
import com.garnevex.common.bean.JsonData;
import com.garnevex.common.constant.HttpConstant;
import com.garnevex.common.tools.ToastUtils;
import com.garnevex.qimiao.CommentActivity;
import com.garnevex.qimiao.R;
import com.garnevex.qimiao.YoujiDetailActivity;
import com.garnevex.qimiao.adapter.CommentAdapter;

public class CommentDeleteResultListener implements DataListener {
	final CommentAdapter adapter;
	final Comment comment;

	public CommentDeleteResultListener(CommentAdapter adapter, Comment comment) {
		super();
		this.adapter = adapter;
		this.comment = comment;
	}

	@Override
	public void onNoData(int response) {
		ToastUtils.showToast(adapter.mContext, R.string.data_null);
	}

	@Override
	public void onDataReady(Object response) {
		try {
			JsonData json = new Gson().fromJson(response.toString(), JsonData.class);
			// Only error_code 0 removes the comment. Other codes, and an empty reply (no json), leave
			// the list as it is and show no message.
			if (json != null && json.error_code == HttpConstant.ResultCode.OK) {
				ToastUtils.showToast(adapter.mContext, "删除成功");
				// remove matches by equals; if no element matches, the list stays the same but the
				// message and count change still happen.
				adapter.mList.remove(comment);
				adapter.notifyDataSetChanged();
				// Only CommentActivity and YoujiDetailActivity hosts get their count lowered; any
				// other context just sees the list refresh.
				if (adapter.mContext instanceof CommentActivity) {
					((CommentActivity) adapter.mContext).changeCommentCount(-1);
				} else if (adapter.mContext instanceof YoujiDetailActivity) {
					((YoujiDetailActivity) adapter.mContext).changeCommentCount(-1);
				}
			}
		} catch (JsonSyntaxException e) {
			// Only malformed JSON is caught here, and the list and count stay as they were.
			e.printStackTrace();
		}
	}

}
