/*
 * Handles one page of the comment list for a CommentActivity. The page number picks the path: page
 * 0 is the first load, which replaces the list, builds a new adapter and sets the total count,
 * while any other page appends to the existing list through the footer loader. Replies parse as
 * JsonListData<Comment>; an OK code or a DATA_NULL code counts as accepted, and anything else,
 * including a parse error, falls through to onNoData.
 */
package unnamed;

import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garnevex.common.DataListener;
import com.garnevex.common.bean.Comment;
import com.garnevex.common.bean.JsonListData;
import com.garnevex.common.constant.HttpConstant;
import com.garnevex.common.tools.LogManager;
import com.garnevex.common.tools.VUtils;
import com.garnevex.qimiao.CommentActivity;
import com.garnevex.qimiao.R;
import com.garnevex.qimiao.adapter.CommentAdapter;

import java.lang.reflect.Type;

public class CommentPageListener implements DataListener {

    final CommentActivity activity;
    /**
     * Zero for the first load; any other value means a load-more request.
     */
    final int page;
    public CommentPageListener( CommentActivity activity, int page ) {
        this.activity = activity;
        this.page = page;
    }

    @Override
    public void onNoData(int errType) {
        // The first load reports failure through the loading layout and a toast; later pages only
        // flag a network error in the footer.
        if (page == 0) {
            CommentActivity.getLoadingLayout(activity).showError();
            Toast.makeText(activity.getApplicationContext(), "获取评论失败", Toast.LENGTH_SHORT)
                    .show();
        } else {
            CommentActivity.getFootLoadHelper(activity).showNetError();
        }
    }

    @Override
    public void onDataReady(Object data) {
        if (page == 0) {
            CommentActivity.getLoadingLayout(activity).hide();
        }
        try {
            LogManager.d("CommentActivity", data.toString());
            Type type = new TypeToken<JsonListData<Comment>>() {
            }.getType();
            JsonListData<Comment> result = new Gson().fromJson(data
                    .toString(), type);
            // Only an OK code with a non-empty list changes the data; an OK code with an empty
            // list still counts as accepted but leaves the list and footer as they were.
            if (result != null && result.error_code == HttpConstant.ResultCode.OK) {
                CommentActivity.onPageAcceptedFor(activity);
                if (result.data != null && result.data.size() > 0) {
                    if (page != 0) {
                        CommentActivity.getComments(activity).addAll(result.data);
                        CommentActivity.getCommentAdapter(activity).notifyDataSetChanged();
                    } else {
                        CommentActivity.setComments(activity, result.data);
                        CommentActivity.setCommentAdapter(activity, new CommentAdapter(activity, CommentActivity.getComments(activity),
                                R.drawable.default_freestyle));
                        CommentActivity.getCommentListView(activity).setAdapter(CommentActivity.getCommentAdapter(activity));
                        CommentActivity.updateTotalCountFor(activity, result.count);
                    }
                    // Passes this batch's size to the footer helper for both first and later
                    // pages.
                    CommentActivity.getFootLoadHelper(activity).setResultSize(result.data.size());
                }
                VUtils.setKeyboardVisibility(activity,
                        CommentActivity.getCommentEditText(activity), false);
                return;
            } else if (result != null
                    && result.error_code == HttpConstant.ResultCode.DATA_NULL) {
                // DATA_NULL is accepted too: on the first page the total becomes 0, and on later
                // pages the footer gets a result size of 0.
                CommentActivity.onPageAcceptedFor(activity);
                if (page == 0) {
                    CommentActivity.updateTotalCountFor(activity, 0);
                } else {
                    CommentActivity.getFootLoadHelper(activity).setResultSize(0);
                }
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached for a null result, any other error code, or an exception, so every unhandled
        // reply shows the same failure as a failed request.
        onNoData(0);
    }
    
}
