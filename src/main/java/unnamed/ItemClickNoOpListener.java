/*
 * Item click handler with an empty body, so taps on rows of any list it is attached to have no
 * effect.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.garnevex.qimiao.YoujiDetailActivity;

public class ItemClickNoOpListener implements AdapterView.OnItemClickListener {
	final YoujiDetailActivity activity;

	public ItemClickNoOpListener(YoujiDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

	}

}
