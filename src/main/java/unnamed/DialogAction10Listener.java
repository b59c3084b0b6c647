/*
 * Forwards a dialog button click to a DialogTools.DialogOnClickListener with the fixed action code
 * -10, passing the dialog and button index through unchanged.
 */
package unnamed;

import android.content.DialogInterface;

import com.garnevex.common.tools.DialogTools;

public final class DialogAction10Listener implements DialogInterface.OnClickListener {
	
	final DialogTools.DialogOnClickListener listener;
	
	public DialogAction10Listener(DialogTools.DialogOnClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		listener.onDialogClick(dialog, which, -10);
	}

}
