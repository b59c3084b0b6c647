/*
 * Starts WeChat sign-in by sending an auth request with the snsapi_userinfo scope; the answer does
 * not come back to this method.
 */
package com.garnevex.qimiao.login;

import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;

/**
 * WeChat login: WeChat answers through wxapi.WXEntryActivity.
 */
public class LoginByWX {

    public static void login(IWXAPI api) {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        api.sendReq(req);
    }
}
