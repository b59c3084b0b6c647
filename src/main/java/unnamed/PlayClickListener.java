/*
 * Forwards a tap on the view it is attached to straight to the detail activity's play method.
 */
package unnamed;

import android.view.View;

import com.garnevex.qimiao.YoujiDetailActivity;

public class PlayClickListener implements View.OnClickListener {
	final YoujiDetailActivity activity;

	public PlayClickListener(YoujiDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.play();

	}

}
