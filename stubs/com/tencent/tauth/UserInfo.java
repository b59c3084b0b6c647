package com.tencent.tauth;

import android.content.Context;

import org.json.JSONObject;

import java.util.Map;

/**
 * Stand-in for the QQ SDK's profile call: answers the nickname and avatar of the account signed in
 * on the stand-in when the Tencent holds its openid and token.
 */
public class UserInfo {

    private final Tencent tencent;

    /**
     * Takes the Tencent itself, unlike the SDK, whose constructor takes the token from
     * getQQToken().
     */
    public UserInfo(Context context, Tencent tencent) {
        this.tencent = tencent;
    }

    public void getUserInfo(IUiListener listener) {
        String[] account = Tencent.account;
        Tencent.post(() -> {
            if (account != null && account[0].equals(tencent.openId)
                    && Tencent.token(account).equals(tencent.accessToken))
                listener.onComplete(new JSONObject(Map.of("nickname", account[1], "figureurl_qq_2", account[2])));
            else
                listener.onError(new UiError());
        });
    }
}
