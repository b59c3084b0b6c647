package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.util.Base64;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;

import org.json.JSONObject;

import java.util.Map;

/**
 * Stand-in for the WeChat SDK's IWXAPI: keeps the last request (getLastReq). Sign-in starts the app's
 * wxapi.WXEntryActivity with cancel when no account is signed in, else with a code the stubs server reads.
 */
public class IWXAPI {

    private static BaseReq lastReq;
    private final Context context;

    IWXAPI(Context context) {
        this.context = context;
    }

    public static BaseReq getLastReq() {
        return lastReq;
    }

    public void registerApp(String appId) {
    }

    /**
     * Returns nothing, unlike the SDK's sendReq, which returns a boolean; only a sign-in request
     * gets an answer here, and other requests are only kept.
     */
    public void sendReq(BaseReq req) {
        lastReq = req;
        if (req instanceof SendAuth.Req) {
            String[] account = WXAPIFactory.account;
            Intent intent = new Intent().setClassName(context, context.getPackageName() + ".wxapi.WXEntryActivity")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra("errCode", account == null ? BaseResp.ErrCode.ERR_USER_CANCEL : BaseResp.ErrCode.ERR_OK);
            if (account != null)
                intent.putExtra("code", Base64.encodeToString(new JSONObject(Map.of("openid", account[0],
                        "nickname", account[1], "headimgurl", account[2])).toString().getBytes(),
                        Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING));
            context.startActivity(intent);
        }
    }

    public void handleIntent(Intent intent, IWXAPIEventHandler handler) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = intent.getIntExtra("errCode", BaseResp.ErrCode.ERR_USER_CANCEL);
        resp.code = intent.getStringExtra("code");
        handler.onResp(resp);
    }
}
