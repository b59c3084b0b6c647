/*
 * Holds request URL templates that String.format fills in, each built by joining HTTP_HEAD to a
 * path. HTTP_HEAD is not final, so the templates are joined once when the class initializes, and
 * reassigning HTTP_HEAD later leaves them unchanged.
 */
package com.garnevex.qimiao.constant;

/**
 * 保存常量
 */
public class Constant {

    public static String HTTP_HEAD = "http://service.example";

    /**
     * 获取活动
     */
    public static final String GET_ACT = HTTP_HEAD+"/operate/activity/getActivities?from=2&sn=%s&nu=%s";

    /**
     * 签到
     */
    public static final String URL_SIGN_IN = HTTP_HEAD+"/operate/activity/modifyUserStatus?id=%s&target_uid=%s&status=%s";

    /**
     * 根据活动Id获取参与用户
     */
    public static final String GET_PERSON = HTTP_HEAD+"/operate/activity/getUsersByActivityId?id=%s";

}
