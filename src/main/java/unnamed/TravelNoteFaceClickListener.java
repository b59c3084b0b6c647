/*
 * Opens a travel note tapped in the adapter's list, starting the screen from the adapter's
 * context. The note's type decides whether it goes to the native detail screen or to the web
 * article screen.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.garnevex.common.bean.Article;
import com.garnevex.common.bean.TravelNote;
import com.garnevex.qimiao.WebViewActivity;
import com.garnevex.qimiao.YoujiDetailActivity;
import com.garnevex.qimiao.adapter.TravelNoteAdapter;

public class TravelNoteFaceClickListener implements View.OnClickListener{
	final TravelNoteAdapter adapter;
	final TravelNote note;
	public TravelNoteFaceClickListener(TravelNoteAdapter adapter,TravelNote note){
		this.adapter=adapter;
		this.note=note;
	}
	@Override
	public void onClick(View view) {
		// Only type 2 notes open the native detail screen; every other type opens as an article in
		// the web view. The cast requires mContext to be an Activity.
		if(note.type==2){
			YoujiDetailActivity.start((Activity)adapter.mContext, note);
		}else{
			// Article.getArtFromTn turns the note into the Article that WebViewActivity is started
			// with.
			WebViewActivity.start(adapter.mContext, Article.getArtFromTn(note));
		}
	}
}
