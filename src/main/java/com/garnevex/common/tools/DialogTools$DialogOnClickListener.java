package com.garnevex.common.tools;

import android.content.DialogInterface;

/**
 * Receives a dialog button click with the action code of the button's DialogAction listener.
 */
public interface DialogTools$DialogOnClickListener {

    void onDialogClick(DialogInterface dialog, int which, int action);
}
