/*
 * Opens the detail screen for the note that a comment was written on.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.garnevex.common.bean.Comment;
import com.garnevex.qimiao.YoujiDetailActivity;
import com.garnevex.qimiao.adapter.CommentAdapter;

public class CommentTargetClickListener implements View.OnClickListener {
	final CommentAdapter adapter;
	final Comment comment;

	public CommentTargetClickListener(CommentAdapter adapter, Comment comment) {
		super();
		this.adapter = adapter;
		this.comment = comment;
	}

	@Override
	public void onClick(View view) {
		// The cast requires the adapter to be built with an Activity context; any other context
		// throws ClassCastException here.
		YoujiDetailActivity.start((Activity) adapter.mContext, comment.target);
	}

}
