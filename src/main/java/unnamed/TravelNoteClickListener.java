/*
 * Opens a related note picked on the detail screen: type 2 opens another detail screen, type 1 is
 * converted to an Article and shown in a web view, and any other type is ignored.
 */
package unnamed;

import android.view.View;

import com.garnevex.common.bean.Article;
import com.garnevex.common.bean.TravelNote;
import com.garnevex.qimiao.WebViewActivity;
import com.garnevex.qimiao.YoujiDetailActivity;

public class TravelNoteClickListener implements View.OnClickListener {
	final YoujiDetailActivity activity;
	final TravelNote travelNote;

	public TravelNoteClickListener(YoujiDetailActivity activity,
			TravelNote travelNote) {
		super();
		this.activity = activity;
		this.travelNote = travelNote;
	}


	@Override
	public void onClick(View view) {
		if (travelNote.type == 2) {
			YoujiDetailActivity.start(activity, travelNote);
		} else if (travelNote.type == 1) {
			WebViewActivity.start(activity, Article.getArtFromTn(travelNote));
		}
	}

}
