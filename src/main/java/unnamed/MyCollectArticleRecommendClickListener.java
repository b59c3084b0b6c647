/*
 * Handles the recommend link on the empty collected-articles view: it finishes the hosting
 * activity, then posts a ToRecommendEvent with argument 1 on the default EventBus.
 */
package unnamed;

import android.view.View;

import com.garnevex.qimiao.bean.event.ToRecommendEvent;
import com.garnevex.qimiao.fragment.MyCollectArticleFragment;

import de.greenrobot.event.EventBus;

class MyCollectArticleRecommendClickListener implements View.OnClickListener{
	final MyCollectArticleFragment fragment;
	final MyCollectArticleEmptyLayout layout;
	MyCollectArticleRecommendClickListener(MyCollectArticleEmptyLayout layout,MyCollectArticleFragment fragment){
		this.layout=layout;
		this.fragment=fragment;
	}
	@Override
	public void onClick(View v) {
		fragment.getActivity().finish();
		EventBus.getDefault().post(new ToRecommendEvent(1));
	}
}
