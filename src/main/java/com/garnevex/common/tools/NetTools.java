/*
 * Keeps the application context from start-up so network checks need no context argument; checks
 * made before initApplicationContext pass Network a null context.
 */
package com.garnevex.common.tools;

import android.content.Context;

/**
 * Network checks against the application context set at start.
 */
public class NetTools {

    private static Context context;

    public static void initApplicationContext(Context c) {
        // Only the application context is kept, so a static field never holds an Activity.
        context = c.getApplicationContext();
    }

    public static boolean isNoNet() {
        return !Network.isAvailable(context);
    }

    public static boolean isWifi() {
        return Network.isWifi(context);
    }
}
