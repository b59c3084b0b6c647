package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.util.Map;

/**
 * Stand-in for the QQ SDK's Tencent (the QQ app is not rebuilt). It answers sign-in as the phone's
 * QQ would for the account a run or test signed in with signInAccount, and cancel with none; shares
 * are kept (getLastShare) and answered done.
 */
public class Tencent {

    /** openid, nickname, avatar URL of the account signed in on the phone's QQ, or null. */
    static String[] account;
    private static Bundle lastShare;

    String openId;
    String accessToken;

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    /** For runs and tests: the account signed in on the phone's QQ. */
    public static void signInAccount(String openid, String nickname, String avatarUrl) {
        account = new String[]{openid, nickname, avatarUrl};
    }

    public static void signOut() {
        account = null;
    }

    /** The params of the last shareToQQ / shareToQzone. */
    public static Bundle getLastShare() {
        return lastShare;
    }

    /**
     * Returns nothing, unlike the SDK's login, which returns an int; no QQ screen opens, and the
     * answer is posted straight away.
     */
    public void login(Activity activity, String scope, IUiListener listener) {
        String[] account = Tencent.account;
        post(() -> {
            if (account == null)
                listener.onCancel();
            else
                listener.onComplete(new JSONObject(Map.of("openid", account[0], "access_token", token(account),
                        "expires_in", "3600")));
        });
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        // The expiresIn argument is ignored here, unlike the SDK, which keeps the expiry with the
        // token.
        this.accessToken = accessToken;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        share(params, listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        share(params, listener);
    }

    private void share(Bundle params, IUiListener listener) {
        lastShare = params;
        post(() -> listener.onComplete(new JSONObject()));
    }

    static String token(String[] account) {
        return "token" + account[0].hashCode();
    }

    /** Answers come back on the main thread, as from the QQ app. */
    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
