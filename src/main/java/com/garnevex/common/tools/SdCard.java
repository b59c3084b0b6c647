/*
 * Reports the free bytes on the file system that holds the download directory.
 */
package com.garnevex.common.tools;

import android.os.StatFs;

import com.garnevex.common.constant.APPConstant;

import java.io.File;

/**
 * Free space of the storage that downloads are written to.
 */
public class SdCard {

    public static long getAvailableBytes() {
        // StatFs needs a path that exists, so the directory is created first; the result of mkdirs
        // is ignored.
        new File(APPConstant.downloadDir).mkdirs();
        return new StatFs(APPConstant.downloadDir).getAvailableBytes();
    }
}
