/*
 * Click handler that asks the CommentActivity to load page 0 of its comments again.
 */
package unnamed;

import android.view.View;

import com.garnevex.qimiao.CommentActivity;

public class CommentRefreshClickListener implements View.OnClickListener {
    final CommentActivity activity;
    public CommentRefreshClickListener( CommentActivity activity ) {
        this.activity = activity;
    }
	@Override
	public void onClick(View v) {
		CommentActivity.loadPageFor(activity, 0);
	}

}
