/*
 * Opens the bound article in a web view when its row is clicked, using the adapter's context; each
 * listener instance serves exactly one article.
 */
package unnamed;

import android.view.View;

import com.garnevex.common.bean.Article;
import com.garnevex.qimiao.WebViewActivity;
import com.garnevex.qimiao.adapter.CollectWorldAdapter;

public class ArticleClickListener implements View.OnClickListener {
	final CollectWorldAdapter adapter;
	final Article article;

	public ArticleClickListener(CollectWorldAdapter adapter, Article article) {
		super();
		this.adapter = adapter;
		this.article = article;
	}

	@Override
	public void onClick(View view) {
		WebViewActivity.start(adapter.mContext, article);
	}

}
