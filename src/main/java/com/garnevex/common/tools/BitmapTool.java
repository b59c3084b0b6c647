/*
 * Forwards to BitmapTools.decodeResource, so both give the same result for the same resource.
 */
package com.garnevex.common.tools;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Bitmap decoding (same as BitmapTools).
 */
public class BitmapTool {

    public static Bitmap decodeResource(Context context, int resId) {
        return BitmapTools.decodeResource(context, resId);
    }
}
