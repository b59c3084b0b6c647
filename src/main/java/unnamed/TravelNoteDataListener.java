/*
 * Parses a travel-note reply as a JsonListData<TravelNote> and copies the first note's collection
 * flag, browse count and comment count into the WebView activity's article and views.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garnevex.common.DataListener;
import com.garnevex.common.bean.JsonListData;
import com.garnevex.common.bean.TravelNote;
import com.garnevex.qimiao.WebViewActivity;

import java.lang.reflect.Type;

public class TravelNoteDataListener implements DataListener {

	final WebViewActivity activity;
	public TravelNoteDataListener( WebViewActivity activity ) {
  		this.activity = activity;
  	}
	
	@Override
	public void onNoData(int errType) {
	}

	@Override
	public void onDataReady(Object data) {
		try {
			Type type = new TypeToken<JsonListData<TravelNote>>(){}.getType();
			JsonListData<TravelNote> json = new Gson().fromJson(
					data.toString(), type);
			// Only element 0 is read; an empty or missing list throws here, and the exception is
			// printed, so the views keep their old values.
			WebViewActivity.getArticle(activity).is_collection = json.data.get(0).is_collection;
			WebViewActivity.refreshCollection(activity);
			activity.eyeTv.setText(""+json.data.get(0).browse_nr);
			activity.commentTv.setText(""+json.data.get(0).comment_nr);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
