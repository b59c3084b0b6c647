/*
 * Runs QQ login in two calls. login starts QQ's sign-in and wraps the caller's listener in a
 * ThirdLoginListener inside a QQLoginUiListener. getUserInfo takes the openid and token from that
 * sign-in, fetches the QQ profile, and sends the openid, nickname and figureurl_qq_2 to the
 * server's third-party login. The server's reply goes back to that same listener.
 */
package com.garnevex.qimiao.login;

import android.app.Activity;

import com.garnevex.common.DataListener;
import com.garnevex.common.DataProvider;
import com.garnevex.common.constant.URLFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.tencent.tauth.UserInfo;

import org.json.JSONObject;

import unnamed.QQLoginUiListener;

/**
 * QQ login: QQ's sign-in, then its profile, then the app's server; ends in UserManager's success
 * or failure and the listener's onDataReady/onNoData.
 */
public class LoginByQQ {

    /**
     * QQ's sign-in answer.
     */
    public static class LoginInfo {
        public String openid;
        public String access_token;
        public String expires_in;
    }

    public static void login(Activity activity, Tencent tencent, DataListener listener) {
        tencent.login(activity, "all", new QQLoginUiListener(new ThirdLoginListener(listener), activity));
    }

    /**
     * Reads the QQ profile and logs in with the server; listener is the ThirdLoginListener that
     * login gave QQLoginUiListener.
     */
    public static void getUserInfo(Activity activity, Tencent tencent, final LoginInfo info,
                                   final DataListener listener) {
        // The openid and token must be set on the Tencent instance before UserInfo can read the
        // profile.
        tencent.setOpenId(info.openid);
        tencent.setAccessToken(info.access_token, info.expires_in);
        new UserInfo(activity, tencent).getUserInfo(new IUiListener() {
            @Override
            public void onComplete(Object response) {
                // optString returns an empty string for a missing field, so the server request
                // goes out even with a partial profile.
                JSONObject profile = (JSONObject) response;
                DataProvider.getInstance().getData(URLFactory.getThirdLogin("qq", info.openid,
                        profile.optString("nickname"), profile.optString("figureurl_qq_2")), false, listener);
            }

            @Override
            public void onError(UiError error) {
                // An error and a cancel both report state 0, which ThirdLoginListener turns into a
                // failed login.
                listener.onNoData(0);
            }

            @Override
            public void onCancel() {
                listener.onNoData(0);
            }
        });
    }
}
