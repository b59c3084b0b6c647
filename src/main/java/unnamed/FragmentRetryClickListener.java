/*
 * Retry click handler that reloads the list from offset 0, with false as the second argument.
 */
package unnamed;

import android.view.View;

import com.garnevex.qimiao.fragment.BaseListFragment;

public class FragmentRetryClickListener implements View.OnClickListener{
	final BaseListFragment fragment;
	public FragmentRetryClickListener(BaseListFragment fragment){
		this.fragment=fragment;
	}
	@Override
	public void onClick(View view) {
		fragment.getNetData(0,false);
	}
}
