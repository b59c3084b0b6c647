/*
 * Parses a JSON reply into a JsonData<Article> and pushes its collection flag, browse count and
 * comment count into the WebView activity's article and views.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garnevex.common.DataListener;
import com.garnevex.common.bean.Article;
import com.garnevex.common.bean.JsonData;
import com.garnevex.qimiao.WebViewActivity;

import java.lang.reflect.Type;

public class ArticleDataListener implements DataListener {

	final WebViewActivity activity;
	public ArticleDataListener( WebViewActivity activity ) {
		this.activity = activity;
	}

	@Override
	public void onNoData(int errType) {
	}

	@Override
	public void onDataReady(Object data) {
		try {
			// The anonymous TypeToken subclass keeps the generic argument, so Gson fills data as
			// an Article; any exception below, including a null data field, is only printed.
			Type type = new TypeToken<JsonData<Article>>(){}.getType();
			JsonData<Article> json = new Gson().fromJson(
					data.toString(), type);
			WebViewActivity.getArticle(activity).is_collection = json.data.is_collection;
			WebViewActivity.refreshCollection(activity);
			activity.eyeTv.setText(""+json.data.browse_nr);
			activity.commentTv.setText(""+json.data.comment_nr);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
