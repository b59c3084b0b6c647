/*
 * Dialog button handler that only closes the dialog; it changes neither the activity nor any
 * stored setting.
 */
package unnamed;

import android.content.DialogInterface;

import com.garnevex.qimiao.YoujiDetailActivity;

public class DismissListener implements DialogInterface.OnClickListener {
	final YoujiDetailActivity activity;

	public DismissListener(YoujiDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
