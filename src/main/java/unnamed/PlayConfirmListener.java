/*
 * Dialog button handler that closes the dialog and then opens the player for the note currently
 * held by the detail activity.
 */
package unnamed;

import android.content.DialogInterface;

import com.garnevex.qimiao.PlayActivity;
import com.garnevex.qimiao.YoujiDetailActivity;

public class PlayConfirmListener implements DialogInterface.OnClickListener {
	final YoujiDetailActivity activity;

	public PlayConfirmListener(YoujiDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		PlayActivity.start(activity, YoujiDetailActivity.getTravelNote(activity));
	}

}
