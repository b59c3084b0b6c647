/*
 * Retry button handler that reissues the fragment's network request by calling getNetData() again.
 */
package unnamed;

import android.view.View;

import com.garnevex.qimiao.fragment.BaseNetFragment;

public class FragmentNetRetryClickListener implements View.OnClickListener{
	final BaseNetFragment fragment;
	public FragmentNetRetryClickListener(BaseNetFragment fragment){
		this.fragment=fragment;
	}
	@Override
	public void onClick(View view) {
		fragment.getNetData();
	}
}
