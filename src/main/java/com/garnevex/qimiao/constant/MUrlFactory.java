/*
 * Collects server endpoint templates and the static helpers that fill them with String.format. The
 * unqualified HTTP_HEAD here resolves through the URLFactory hierarchy, not to Constant's field of
 * the same name. The sn/nu pair is passed straight through from callers, and the list fragments
 * send their page number and PAGE_SIZE.
 */
package com.garnevex.qimiao.constant;

import android.text.TextUtils;

import com.garnevex.common.constant.URLFactory;

/**
 * 负责拼接接口URL的工厂类
 */
public class MUrlFactory extends URLFactory {

    /**
     * 获取推荐
     */
    public static final String GET_RECOMMEND = HTTP_HEAD + "/wonder/index/getRecommends?sn=%s&nu=%s";

    /**
     * 根据活动Id获取活动参与用户列表
     *
     * @param trip_id   规划id
     * @param period_id 期id
     */
    public static final String GET_USERS = HTTP_HEAD + "/operate/activity/getUsersByActivityId?trip_id=%s&period_id=%s&type_id=1&status=-1";

    /**
     * 签到或者撤销签到
     *
     * @param trip_id   规划id
     * @param period_id 期id
     * @param crew_id   动态
     * @param status    1,2
     */
    public static final String GET_MODIFY_USER_STATUS = HTTP_HEAD + "/operate/activity/modifyUserStatus?trip_id=%s&period_id=%s&crew_id=%s&status=%s";

    /**
     * 重置活动状态为审核
     *
     * @param trip_id   规划id
     * @param period_id 期id
     */
    public static final String GET_RESET_USER_STATUS = HTTP_HEAD + "/operate/Activity/ResetUserStatus?trip_id=%s&period_id=%s";

    /**
     * 我的收藏 游记
     */
    public static final String GET_COLLECTION_BLOG = HTTP_HEAD + "/wonder/index/getCollectionBlogs?sn=%s&nu=%s";


    /**
     * 我的收藏 奇妙文章 列表
     */
    public static final String URL_COLLECT_QM_ARTICL = HTTP_HEAD + "/wonder/index/getCollectionArticles?sn=%s&nu=%s";

    /**
     * 获取更多内容
     */
    public static final String URL_GET_QIMIAO_ARTICLEBLOCKS = HTTP_HEAD + "/wonder/index/GetArticleBlocks?sn=%s&nu=%s";

    /**
     * Example: getRecommends(0, 10) yields the recommends path ending in ?sn=0&nu=10.
     */
    public static String getRecommends(int sn, int nu) {
        return String.format(GET_RECOMMEND, sn, nu);
    }

    /**
     * type_id and status are fixed inside the template; only the two ids vary.
     */
    public static String getUsers(String trip_id, String period_id) {

        return String.format(GET_USERS, trip_id, period_id);
    }

    /**
     * status is an int formatted through %s, so 2 becomes the text 2; the template's doc lists 1
     * and 2 as values.
     */
    public static String getModifyUserStatus(String trip_id, String period_id, String crew_id, int status) {

        return String.format(GET_MODIFY_USER_STATUS, trip_id, period_id, crew_id, status);
    }

    public static String getResetUserStatus(String trip_id, String period_id) {
        return String.format(GET_RESET_USER_STATUS, trip_id, period_id);
    }

    /**
     * 我的收藏 游记
     */
    public static String getCollectBlog(int sn, int nu) {

        return String.format(GET_COLLECTION_BLOG, sn, nu);
    }


    /**
     * 我的收藏 奇妙文章
     */
    public static String getCollectQmArticle(int sn, int nu) {
        return String.format(URL_COLLECT_QM_ARTICL, sn, nu);
    }

    /**
     * 获取更多
     */
    public static String getQimiaoArticleBlocks(int sn, int nu, String title) {
        // With a null or empty title only the paging query is sent. Otherwise type=1 and the title
        // are appended exactly as given, so callers must URL-encode the title. Example: title ab
        // gives ...?sn=0&nu=10&type=1&title=ab.
        if (TextUtils.isEmpty(title)) {
            return String.format(URL_GET_QIMIAO_ARTICLEBLOCKS, sn, nu);
        }
        String url = String.format(URL_GET_QIMIAO_ARTICLEBLOCKS, sn, nu);
        return url + "&type=1&title=" + title;
    }

}
