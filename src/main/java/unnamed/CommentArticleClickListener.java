package unnamed;

import android.view.View;

import com.garnevex.common.bean.Article;
import com.garnevex.common.bean.Comment;
import com.garnevex.qimiao.WebViewActivity;
import com.garnevex.qimiao.adapter.CommentAdapter;

public class CommentArticleClickListener implements View.OnClickListener {
	final CommentAdapter adapter;
	final Comment comment;

	public CommentArticleClickListener(CommentAdapter adapter, Comment comment) {
		super();
		this.adapter = adapter;
		this.comment = comment;
	}

	@Override
	public void onClick(View view) {
		// Converts the comment's target note to an Article and opens it in a web view.
		WebViewActivity.start(adapter.mContext, Article.getArtFromTn(comment.target));
	}

}
