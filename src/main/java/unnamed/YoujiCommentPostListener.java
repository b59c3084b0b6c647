/*
 * Handles the server's reply to a comment posted from YoujiDetailActivity. On success it clears
 * the input, raises the shown count, puts the returned comment first in the activity's list
 * (building the list and adapter if none exists) and hides the keyboard. Every other outcome goes
 * through onNoData, which hides the progress dialog and shows a failure toast.
 */
package unnamed;

import android.widget.Toast;

import com.google.gson.Gson;
import com.garnevex.common.DataListener;
import com.garnevex.common.bean.Comment;
import com.garnevex.common.constant.HttpConstant;
import com.garnevex.common.tools.LogManager;
import com.garnevex.common.tools.VUtils;
import com.garnevex.qimiao.R;
import com.garnevex.qimiao.YoujiDetailActivity;
import com.garnevex.qimiao.adapter.CommentAdapter;

import java.util.ArrayList;

public class YoujiCommentPostListener implements DataListener {
	final YoujiDetailActivity activity;

	public YoujiCommentPostListener(YoujiDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onNoData(int response) {//评论出错时调用方法
		activity.dismissPregross();
		// The response code is ignored, so a network failure and a rejected or unreadable reply
		// show the same toast.
		Toast.makeText(activity.getApplicationContext(), "评论失败", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onDataReady(Object response) {//评论成功时调用方法
		LogManager.d("YoujiDetailActivity", response.toString());
		// The progress dialog is dismissed before parsing. Failure paths reach onNoData, which
		// dismisses it again.
		activity.dismissPregross();
		try {
			// An empty body makes Gson return null, and the check below rejects that before any
			// field is read.
			YoujiDetailActivity.CommentJson json = new Gson().fromJson(response.toString(), YoujiDetailActivity.CommentJson.class);//解析JSON数据
			// A post counts as successful only with error_code 0 and at least one returned
			// comment. Only the first element is used.
			if (json != null && json.error_code == HttpConstant.ResultCode.OK && json.data != null && json.data.size() > 0) {
				// Cleared only on success, so a failed post keeps the typed text for another try.
				YoujiDetailActivity.getCommentInput(activity).setText("");
				Toast.makeText(activity.getApplicationContext(), "评论成功", Toast.LENGTH_SHORT).show();
				// The count is raised locally by one rather than reloaded from the server.
				YoujiDetailActivity.resetCommentCount(activity, YoujiDetailActivity.getCommentCount(activity) + 1);
				if (YoujiDetailActivity.getComments(activity) != null) {//取出评论列表数据并去掉keyboard，在列表第一项添加新评论
					// Inserted at index 0 so the newest comment shows at the top.
					YoujiDetailActivity.getComments(activity).add(0, json.data.get(0));
					YoujiDetailActivity.getAdapter(activity).notifyDataSetChanged();
				} else {
					// No list exists yet if the first load never succeeded, so a one-item list and
					// a new adapter are built and attached.
					YoujiDetailActivity.setComments(activity, new ArrayList<Comment>());
					YoujiDetailActivity.getComments(activity).add(json.data.get(0));
					YoujiDetailActivity.setAdapter(activity, new CommentAdapter(activity, YoujiDetailActivity.getComments(activity), R.drawable.default_freestyle));
					// The new adapter is not shown until the list view is given it.
					YoujiDetailActivity.getListView(activity).setAdapter(YoujiDetailActivity.getAdapter(activity));
				}
				VUtils.setKeyboardVisibility(activity, YoujiDetailActivity.getCommentInput(activity), false);
				// This return keeps a successful post from falling through to the failure toast
				// below.
				return;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Null bodies, parse errors and rejected posts all end in the failure toast.
		onNoData(0);
	}

}
