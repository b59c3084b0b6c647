/*
 * Forwards list item clicks to the fragment with header rows subtracted, so with one header the
 * first data row arrives as 0 and the header itself as -1. Any exception is printed and swallowed.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.garnevex.qimiao.fragment.BaseListFragment;

public class FragmentItemClickListener implements AdapterView.OnItemClickListener{
	final BaseListFragment fragment;
	public FragmentItemClickListener(BaseListFragment fragment){
		this.fragment=fragment;
	}
	@Override
	public void onItemClick(AdapterView<?> l, View view, int position, long id) {
		try{
			fragment.onItemClick(l, view, position - fragment.listview.getRefreshableView().getHeaderViewsCount(), id);
		}catch(Exception e){
			e.printStackTrace();
		}
	}
}
