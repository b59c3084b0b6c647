package com.garnevex.common.constant;

import android.os.Environment;

/**
 * 应用级常量
 */
public class APPConstant {

    /** 渠道号，MApplication 启动时设置 */
    public static String mPartnerNo = "";

    /** 下载目录 */
    public static String downloadDir = Environment.getExternalStorageDirectory().getPath() + "/qimiao";
}
