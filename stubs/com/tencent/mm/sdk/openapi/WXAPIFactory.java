package com.tencent.mm.sdk.openapi;

import android.content.Context;

/**
 * Stand-in for the WeChat SDK's WXAPIFactory (WeChat is not rebuilt). signInAccount sets the
 * account signed in on the phone's WeChat, for runs and tests.
 */
public class WXAPIFactory {

    /** openid, nickname, avatar URL, or null when no account is signed in. */
    static String[] account;

    public static IWXAPI createWXAPI(Context context, String appId) {
        // The appId is ignored here, unlike in the SDK, which keeps it.
        return new IWXAPI(context);
    }

    public static void signInAccount(String openid, String nickname, String avatarUrl) {
        account = new String[]{openid, nickname, avatarUrl};
    }

    public static void signOut() {
        account = null;
    }
}
