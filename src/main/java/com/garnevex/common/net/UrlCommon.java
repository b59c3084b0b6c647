/*
 * Static holder that URLFactory.getUrl reads on every call; both values start as "", so no
 * parameters or uid are added until the setters run.
 */
package com.garnevex.common.net;

/**
 * 每个请求都带的公共参数（应用、版本、渠道）和登录用户的 id
 */
public class UrlCommon {

    private static String common = "";
    private static String userId = "";

    public static void setCommon(String common) {
        UrlCommon.common = common;
    }

    public static String getCommon() {
        return common;
    }

    public static void setUserId(String userId) {
        UrlCommon.userId = userId;
    }

    public static String getUserId() {
        return userId;
    }
}
