/*
 * Receives comment-list replies for the note detail screen. loadType 0 marks the first load, which
 * replaces the list, builds a new CommentAdapter and resets the comment count; any other value
 * appends a page to the existing list. Each result with rows reports its size to the footer
 * loader, and every failure path ends in onNoData.
 */
package unnamed;

import com.google.gson.Gson;
import com.garnevex.common.DataListener;
import com.garnevex.common.bean.Comment;
import com.garnevex.common.bean.JsonListData;
import com.garnevex.common.constant.HttpConstant;
import com.garnevex.common.tools.LogManager;
import com.garnevex.common.tools.VUtils;
import com.garnevex.qimiao.R;
import com.garnevex.qimiao.YoujiDetailActivity;
import com.garnevex.qimiao.adapter.CommentAdapter;

import java.lang.reflect.Type;

public class CommentListListener implements DataListener {
	final YoujiDetailActivity activity;
	final int loadType;

	public CommentListListener(YoujiDetailActivity activity, int loadType) {
		super();
		this.activity = activity;
		this.loadType = loadType;
	}

	@Override
	public void onNoData(int response) {//请求失败调用方法
		if (loadType == 0) {//0为进入详情自动加载评论列表，其他为下拉加载更多 评论列表
			YoujiDetailActivity.getLoadingLayout(activity).showError();
		} else {
			YoujiDetailActivity.getFootLoadHelper(activity).showNetError();
		}
	}

	@Override
	public void onDataReady(Object response) {//请求成功调用方法
		if (loadType == 0) {
			// The loading layout is hidden before parsing; if parsing then fails, onNoData shows
			// its error view again.
			YoujiDetailActivity.getLoadingLayout(activity).hide();
		}
		try {
			LogManager.d("YoujiDetailActivity", response.toString());

			Type type = new CommentListTypeToken(this).getType();
			JsonListData<Comment> result = new Gson().fromJson(response.toString(), type);//解析JSON数据
			if (result != null && result.error_code == HttpConstant.ResultCode.OK) {
				YoujiDetailActivity.showRelatedNotes(activity, false);
				// A success reply with a null or empty data list changes neither the list nor the
				// footer, but still hides the related notes and the keyboard.
				if (result.data != null && result.data.size() > 0) {
					if (loadType != 0) {//如果是加载更多评论，在当前评论列表结尾添加增量
						YoujiDetailActivity.getComments(activity).addAll(result.data);
						YoujiDetailActivity.getAdapter(activity).notifyDataSetChanged();
					} else {//进入详情自动加载的评论列表添加到列表中显示
						YoujiDetailActivity.setComments(activity, result.data);
						YoujiDetailActivity.setAdapter(activity, new CommentAdapter(activity, YoujiDetailActivity.getComments(activity), R.drawable.default_freestyle));
						YoujiDetailActivity.getListView(activity).setAdapter(YoujiDetailActivity.getAdapter(activity));
						YoujiDetailActivity.resetCommentCount(activity, result.count);
					}
					YoujiDetailActivity.getFootLoadHelper(activity).setResultSize(result.data.size());
				}
				VUtils.setKeyboardVisibility(activity, YoujiDetailActivity.getCommentInput(activity), false);
				return;
			} else {
				// DATA_NULL is handled as an empty result rather than an error: a first load sets
				// the count to 0, and a later page reports 0 rows to the footer.
				if (result != null && result.error_code == HttpConstant.ResultCode.DATA_NULL) {
					YoujiDetailActivity.showRelatedNotes(activity, false);
					if (loadType == 0) {
						YoujiDetailActivity.resetCommentCount(activity, 0);
					} else {
						YoujiDetailActivity.getFootLoadHelper(activity).setResultSize(0);
					}
					return;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Reached for a null result, any other error code or a parse exception; onNoData ignores
		// its argument and chooses the error view by loadType.
		onNoData(0);
	}

}
