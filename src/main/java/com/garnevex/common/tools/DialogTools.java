/*
 * Dialog helpers: getProgressDialog builds a progress dialog but does not show it, and
 * DialogOnClickListener is the callback shape for button clicks.
 */
package com.garnevex.common.tools;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Dialog builders.
 */
public class DialogTools {

    public static ProgressDialog getProgressDialog(Context context, String title, String msg,
                                                   DialogInterface.OnCancelListener cancelListener) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setTitle(title);
        dialog.setMessage(msg);
        dialog.setOnCancelListener(cancelListener);
        return dialog;
    }

    /**
     * Receives a dialog button click with the action code of the button's DialogAction listener.
     */
    public interface DialogOnClickListener {

        /**
         * which is the clicked button as DialogInterface reports it; action is the separate code
         * that the button's listener was given.
         */
        void onDialogClick(DialogInterface dialog, int which, int action);
    }
}
