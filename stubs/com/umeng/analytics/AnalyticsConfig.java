package com.umeng.analytics;

/**
 * Stand-in for Umeng analytics' AnalyticsConfig: the settings are accepted and unused (analytics is
 * not rebuilt).
 */
public class AnalyticsConfig {

    public static void setAppkey(String appkey) {
    }

    public static void setChannel(String channel) {
    }
}
