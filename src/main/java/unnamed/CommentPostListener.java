/*
 * Handles the reply to posting a comment. On an OK reply carrying at least one comment it clears
 * the input, raises the total count by one and puts the first returned comment at the top of the
 * list, creating the list and adapter if none exist yet. Any other reply, or an exception, shows a
 * failure toast through onNoData.
 */
package unnamed;

import android.widget.Toast;

import com.google.gson.Gson;
import com.garnevex.common.DataListener;
import com.garnevex.common.bean.Comment;
import com.garnevex.common.constant.HttpConstant;
import com.garnevex.common.tools.LogManager;
import com.garnevex.common.tools.VUtils;
import com.garnevex.qimiao.CommentActivity;
import com.garnevex.qimiao.R;
import com.garnevex.qimiao.adapter.CommentAdapter;

import java.util.ArrayList;

public class CommentPostListener implements DataListener {

    final CommentActivity activity;
    public CommentPostListener( CommentActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void onNoData(int retVal) {
        activity.dismissPregross();
        Toast.makeText(activity.getApplicationContext(), "评论失败",
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDataReady(Object data) {
        LogManager.d("CommentActivity", data.toString());
        // Progress is dismissed before parsing, so it is already gone when onNoData dismisses it
        // again on failure.
        activity.dismissPregross();
        try {
            CommentActivity.CommentJson json = new Gson().fromJson(data.toString(),
                    CommentActivity.CommentJson.class);
            if (json != null && json.error_code == HttpConstant.ResultCode.OK
                    && json.data != null && json.data.size() > 0) {
                CommentActivity.getCommentEditText(activity).setText("");
                Toast.makeText(activity.getApplicationContext(), "评论成功",
                        Toast.LENGTH_SHORT).show();
                // The count is read back from the activity and raised by one, e.g. 12 becomes 13.
                CommentActivity.updateTotalCountFor(activity, CommentActivity.getTotalCount(activity) + 1);
                if (CommentActivity.getComments(activity) != null) {
                    // Index 0 puts the new comment first, ahead of the loaded pages.
                    CommentActivity.getComments(activity).add(0, json.data.get(0));
                    CommentActivity.getCommentAdapter(activity).notifyDataSetChanged();
                } else {
                    // With no list yet, a one-item list and a fresh adapter are set on the list
                    // view.
                    CommentActivity.setComments(activity, new ArrayList<Comment>());
                    CommentActivity.getComments(activity).add(json.data.get(0));
                    CommentActivity.setCommentAdapter(activity, new CommentAdapter(activity, CommentActivity.getComments(activity),
                            R.drawable.default_freestyle));
                    CommentActivity.getCommentListView(activity).setAdapter(CommentActivity.getCommentAdapter(activity));
                }
                
                VUtils.setKeyboardVisibility(activity,
                        CommentActivity.getCommentEditText(activity), false);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        onNoData(0);
    }
    
}
