/*
 * Reads the channel string from manifest meta-data, falling back to the given default when it is
 * absent or the lookup fails.
 */
package com.garnevex.common.tools;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * The distribution channel, from the manifest meta-data UMENG_CHANNEL.
 */
public class ChannelUtil {

    public static String getChannel(Context context, String defaultChannel) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // String.valueOf also covers values the manifest stores as numbers, such as 1001,
            // which becomes "1001".
            if (info.metaData != null && info.metaData.get("UMENG_CHANNEL") != null)
                return String.valueOf(info.metaData.get("UMENG_CHANNEL"));
        } catch (Exception e) {
            LogManager.e("ChannelUtil", "getChannel", e);
        }
        return defaultChannel;
    }
}
