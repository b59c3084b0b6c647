/*
 * Set as a touch listener on the detail screen, it treats any drag as leaving the comment box. The
 * input's hint returns to the activity's default text and the keyboard closes.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.garnevex.common.tools.VUtils;
import com.garnevex.qimiao.YoujiDetailActivity;

public class YoujiCommentTouchListener implements View.OnTouchListener {
	final YoujiDetailActivity activity;

	public YoujiCommentTouchListener(YoujiDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Down and up fall through to default, so a plain tap leaves the hint and keyboard as they
		// are.
		switch (event.getAction()) {
		// Only a move resets the hint to the default and hides the keyboard.
		case MotionEvent.ACTION_MOVE:
			YoujiDetailActivity.getCommentInput(activity).setHint(YoujiDetailActivity.getDefaultHint(activity));
			VUtils.setKeyboardVisibility(activity, YoujiDetailActivity.getCommentInput(activity), false);
			break;
		default:
			break;
		}
		// Returns false so the touch is not consumed and the list still scrolls.
		return false;
	}

}
