/*
 * Forwards a dialog button click to a DialogTools.DialogOnClickListener with the fixed action code
 * -7, passing the dialog and button index through; with a null listener the click is ignored.
 */
package unnamed;

import android.content.DialogInterface;

import com.garnevex.common.tools.DialogTools;

public final class DialogAction7Listener implements DialogInterface.OnClickListener {
	
	final DialogTools.DialogOnClickListener listener;
	
	public DialogAction7Listener(DialogTools.DialogOnClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (listener != null) {
			listener.onDialogClick(dialog, which, -7);
		}
	}

}
