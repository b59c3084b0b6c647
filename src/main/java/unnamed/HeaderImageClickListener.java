/*
 * Opens the header fragment's article in WebViewActivity when tapped, fetching it at click time
 * through HeaderImageFragment's static getArticle accessor.
 */
package unnamed;

import android.view.View;

import com.garnevex.qimiao.WebViewActivity;
import com.garnevex.qimiao.fragment.HeaderImageFragment;

public class HeaderImageClickListener implements View.OnClickListener{
	final HeaderImageFragment fragment;
	public HeaderImageClickListener(HeaderImageFragment fragment){
		this.fragment=fragment;
	}
	@Override
	public void onClick(View v) {
		WebViewActivity.start(fragment.getActivity(),
				HeaderImageFragment.getArticle(fragment));
	}
}
