/*
 * Reloads comments for the detail screen by calling loadComments with 0, whereas footer paging
 * passes the last comment's id.
 */
package unnamed;

import android.view.View;

import com.garnevex.qimiao.YoujiDetailActivity;

public class ReloadClickListener implements View.OnClickListener {
	final YoujiDetailActivity activity;

	public ReloadClickListener(YoujiDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		YoujiDetailActivity.loadComments(activity, 0);

	}

}
