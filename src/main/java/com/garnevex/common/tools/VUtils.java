/*
 * Small view helpers: one puts a drawable at the left of a TextView, the other shows or hides the
 * soft keyboard.
 */
package com.garnevex.common.tools;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

/**
 * View helpers.
 */
public class VUtils {

    public static void setDrawbleLeft(Context context, TextView view, int resId) {
        Drawable d = context.getResources().getDrawable(resId);
        // setCompoundDrawables draws nothing without bounds, so they are set to the drawable's own
        // intrinsic size.
        d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        // Any top, right or bottom drawable the view had is cleared.
        view.setCompoundDrawables(d, null, null, null);
    }

    /** Shows or hides the soft keyboard for view. */
    public static void setKeyboardVisibility(Context context, View view, boolean visible) {
        // Showing asks the input method to open for this view; hiding closes the keyboard of the
        // window the view belongs to.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (visible)
            imm.showSoftInput(view, 0);
        else
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
