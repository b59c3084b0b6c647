package com.garnevex.common;

/**
 * Receives the result of a DataProvider request on the main thread.
 */
public interface DataListener {

    /** The response body String, or a Bitmap for getBitmap. */
    void onDataReady(Object data);

    /** The HTTP status of a refused request, or -1 when it failed. */
    void onNoData(int state);
}
