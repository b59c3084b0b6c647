/*
 * Retry click handler that asks MyCollectYoujiFragment to load again from page 0, with false as
 * the last argument.
 */
package unnamed;

import android.view.View;

import com.garnevex.qimiao.fragment.MyCollectYoujiFragment;

public class YoujiRetryClickListener implements View.OnClickListener{
	final MyCollectYoujiFragment fragment;
	public YoujiRetryClickListener(MyCollectYoujiFragment fragment){
		this.fragment=fragment;
	}
	@Override
	public void onClick(View view) {
		MyCollectYoujiFragment.loadDataFor(fragment, 0, false);
	}
}
