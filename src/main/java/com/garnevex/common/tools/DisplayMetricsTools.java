/*
 * Converts dp values to whole pixels.
 */
package com.garnevex.common.tools;

import android.content.Context;

/**
 * Unit conversions by screen density.
 */
public class DisplayMetricsTools {

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 rounds to the nearest pixel: density 2.75 and 10 dp give 27.5 + 0.5 = 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
