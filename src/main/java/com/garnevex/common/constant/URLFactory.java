/*
 * Builds server URLs: the endpoint methods join HTTP_HEAD, a path and query values, and getUrl,
 * used by DataProvider.request, appends the shared parameters held in UrlCommon plus the user id.
 * init must run before getUrlCommonParts, otherwise the package is empty and the version code 0.
 * Only some values are encoded: getThirdLogin and getWxLogin pass theirs through UrlEncoder, while
 * the other endpoint methods insert ids and types as they are.
 */
package com.garnevex.common.constant;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.garnevex.common.net.UrlCommon;
import com.garnevex.common.tools.StringUtils;
import com.garnevex.common.tools.UrlEncoder;

/**
 * 负责拼接接口URL的工厂类
 */
public class URLFactory {

    /**
     * 服务器地址，可用系统属性 qimiao.http.head 指向别的服务器（在第一个 URL 拼接前设置）
     */
    public static final String HTTP_HEAD = System.getProperty("qimiao.http.head", "http://service.example");

    /**
     * Filled by init; until then getUrlCommonParts reports an empty package and version and
     * version code 0.
     */
    private static String packageName = "";
    private static int versionCode;
    private static String versionName = "";

    /**
     * 读取包名和版本，供公共参数使用
     */
    public static void init(Context context) {
        packageName = context.getPackageName();
        try {
            // If this lookup throws, packageName is already set but the version fields keep their
            // previous values.
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            versionCode = info.versionCode;
            versionName = info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 公共参数：应用包名、版本、渠道
     */
    public static String getUrlCommonParts() {
        // Example: package a.b, versionCode 12, versionName 1.2 and channel 7 give
        // package=a.b&version_code=12&version=1.2&channel=7&os=android, with the version as
        // UrlEncoder renders it; only versionName is encoded.
        return "package=" + packageName + "&version_code=" + versionCode + "&version="
                + UrlEncoder.encode(versionName) + "&channel=" + APPConstant.mPartnerNo + "&os=android";
    }

    /**
     * 给网页地址加上公共参数和登录用户 id；已带公共参数的地址（重试时）先去掉旧的参数
     */
    public static String getUrl(String url) {
        String uid = UrlCommon.getUserId();
        // at stays -1 when there are no common parameters, so nothing is cut.
        int at = StringUtils.isEmpty(UrlCommon.getCommon()) ? -1 : url.indexOf(UrlCommon.getCommon());
        // at - 1 also removes the ? or & placed before the old parameters. Example: x?id=1&P with
        // P found at index 7 becomes x?id=1, and P and any uid after it are then added once.
        url = at > 0 ? url.substring(0, at - 1) : url;
        // The separator is ? for a URL without a query and & otherwise; uid is added only for a
        // non-empty user id.
        return url + (url.indexOf('?') < 0 ? "?" : "&") + UrlCommon.getCommon()
                + (StringUtils.isEmpty(uid) ? "" : "&uid=" + uid);
    }

    /**
     * 游记基础信息（收藏状态、浏览数、评论数），relative 为 1 时带相关游记
     */
    public static String getTravelBaseInfo(String id, int relative) {
        return HTTP_HEAD + "/wonder/travel/getBaseInfo?id=" + id + "&relative=" + relative;
    }

    public static String getTravelBaseInfo(String id) {
        return getTravelBaseInfo(id, 0);
    }

    /**
     * 文章详情
     */
    public static String getArticleDetail(String id) {
        return HTTP_HEAD + "/wonder/article/getDetail?id=" + id;
    }

    /**
     * 评论列表：sid 为 0 取第一页，否则取 id 在 sid 之前的 nu 条
     */
    public static String getComment(String app, String targetType, String targetId, int sid, int nu) {
        // Example: ("qimiao", "1", "5", 0, 20) gives HTTP_HEAD +
        // /comment/index/getComments?app=qimiao&target_type=1&target_id=5&sid=0&nu=20.
        return HTTP_HEAD + "/comment/index/getComments?app=" + app + "&target_type=" + targetType
                + "&target_id=" + targetId + "&sid=" + sid + "&nu=" + nu;
    }

    /**
     * 发表评论（POST），参数为表单中各字段的名字，字段值在表单里
     */
    public static String comment(String userId, String app, String targetType, String targetId, String pid,
                                 String puserId) {
        return HTTP_HEAD + "/comment/index/add";
    }

    /**
     * 删除评论
     */
    public static String getDeleteComment(String id) {
        return HTTP_HEAD + "/comment/index/delete?id=" + id;
    }

    /**
     * 我的评论：targetType、targetId 为 "0" 表示全部
     */
    public static String getMyComment(String targetType, String targetId, int my, int sn, int nu) {
        return HTTP_HEAD + "/comment/index/getMyComments?target_type=" + targetType + "&target_id=" + targetId
                + "&my=" + my + "&sn=" + sn + "&nu=" + nu;
    }

    /**
     * 收藏
     */
    public static String getAddCollection(String app, String type, String id) {
        return HTTP_HEAD + "/collection/index/add?app=" + app + "&type=" + type + "&id=" + id;
    }

    /**
     * 取消收藏
     */
    public static String getCancelCollection(String app, String type, String id) {
        return HTTP_HEAD + "/collection/index/cancel?app=" + app + "&type=" + type + "&id=" + id;
    }

    /**
     * 推荐位的文章，type 为推荐位（"4" 为世界页轮播）
     */
    public static String getRecommend(String app, String type) {
        return HTTP_HEAD + "/wonder/index/getRecommend?app=" + app + "&type=" + type;
    }

    /**
     * 我的收藏 游记
     */
    public static String getCollectYouji(int sn, int nu) {
        return HTTP_HEAD + "/wonder/index/getCollectionBlogs?sn=" + sn + "&nu=" + nu;
    }

    /**
     * 第三方登录，type 为 "qq" 或 "wx"
     */
    public static String getThirdLogin(String type, String openid, String nick, String logo) {
        // type goes in as given; openid, nick and logo are encoded, since a nickname or logo URL
        // containing & or = would otherwise break the query.
        return HTTP_HEAD + "/user/login/third?type=" + type + "&openid=" + UrlEncoder.encode(openid)
                + "&nick=" + UrlEncoder.encode(nick) + "&logo=" + UrlEncoder.encode(logo);
    }

    /**
     * 微信登录：服务器用授权 code 换取用户
     */
    public static String getWxLogin(String code) {
        return HTTP_HEAD + "/user/login/wx?code=" + UrlEncoder.encode(code);
    }

    /**
     * 应用的最新版本
     */
    public static String getAppUpdate(String packageName, String app) {
        return HTTP_HEAD + "/app/update/check?package=" + packageName + "&app=" + app;
    }
}
