/*
 * Reads the running app's package name and version name through Context and PackageManager.
 */
package com.garnevex.common.tools;

import android.content.Context;

/**
 * The installed app's package and version.
 */
public class AppVersionHelper {

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /** The version name, or "" when the package is unknown. */
    public static String getAppVersion(Context context) {
        try {
            // versionName itself can be null when the manifest sets none, and is then returned as
            // null.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }
}
