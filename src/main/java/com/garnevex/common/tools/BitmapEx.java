/*
 * Decodes the bytes once in the constructor; getBitmap returns null if BitmapFactory could not
 * decode them.
 */
package com.garnevex.common.tools;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * A bitmap decoded from encoded image bytes.
 */
public class BitmapEx {

    private final Bitmap bitmap;

    public BitmapEx(byte[] data) {
        bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
