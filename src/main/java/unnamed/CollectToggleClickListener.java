/*
 * Click handler that toggles a travel note's collected state. Logged-out users are sent to login.
 * Otherwise it builds a cancel URL when is_collection is 1, or an add URL in any other case, and
 * hands the reply to CollectResponseListener, which updates the same note and adapter.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.garnevex.common.DataProvider;
import com.garnevex.common.bean.TravelNote;
import com.garnevex.common.constant.HttpConstant;
import com.garnevex.common.constant.URLFactory;
import com.garnevex.qimiao.LoginActivity;
import com.garnevex.qimiao.adapter.TravelNoteAdapter;
import com.garnevex.qimiao.login.UserManager;

public class CollectToggleClickListener implements View.OnClickListener{
	final TravelNoteAdapter adapter;
	final TravelNote note;
	public CollectToggleClickListener(TravelNoteAdapter adapter,TravelNote note){
		this.adapter=adapter;
		this.note=note;
	}
	@Override
	public void onClick(View v) {
		if (!UserManager.isLogin()){
			// The cast assumes the adapter's context is an Activity; any other context throws
			// ClassCastException.
			LoginActivity.start((Activity)adapter.mContext);
		}else{
			String url=note.is_collection==1?URLFactory.getCancelCollection(HttpConstant.App.QIMIAO,note.type+"",note.id+""):URLFactory.getAddCollection(HttpConstant.App.QIMIAO,note.type+"",note.id+"");
			DataProvider.getInstance().getData(url, false,new CollectResponseListener(this));
		}
	}
}
