/*
 * Wraps android.util.Log behind one static switch that starts off, so nothing is logged until
 * setSHOW_LOG(true) runs.
 */
package com.garnevex.common.tools;

import android.util.Log;

/**
 * Logging that is switched on and off as a whole (MApplication sets it from the partner number).
 */
public class LogManager {

    private static boolean SHOW_LOG = false;

    public static void setSHOW_LOG(boolean show) {
        SHOW_LOG = show;
    }

    public static void d(String msg) {
        d("LogManager", msg);
    }

    public static void d(String tag, String msg) {
        // String.valueOf turns a null msg into "null" instead of passing null to Log.d.
        if (SHOW_LOG)
            Log.d(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        if (SHOW_LOG)
            Log.e(tag, msg);
    }

    public static void e(String tag, String msg, Throwable e) {
        if (SHOW_LOG)
            Log.e(tag, msg, e);
    }

    public static void printStackTrace(Throwable e) {
        // Writes to standard error rather than through Log, and only when the switch is on.
        if (SHOW_LOG)
            e.printStackTrace();
    }
}
