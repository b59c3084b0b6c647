/*
 * Lets only the signed-in author of a comment delete it; taps by anyone else, or while signed out,
 * do nothing.
 */
package unnamed;

import android.view.View;

import com.garnevex.common.bean.Comment;
import com.garnevex.qimiao.adapter.CommentAdapter;
import com.garnevex.qimiao.login.UserManager;

public class CommentDeleteClickListener implements View.OnClickListener {
	final CommentAdapter adapter;
	final Comment comment;

	public CommentDeleteClickListener(CommentAdapter adapter, Comment comment) {
		super();
		this.adapter = adapter;
		this.comment = comment;
	}

	@Override
	public void onClick(View view) {
		// isLogin is tested first, so getUserId is never called while signed out.
		if (UserManager.isLogin() && UserManager.getUserId().equals(comment.user_id)) {
			adapter.delete(comment);
		}
	}

}
