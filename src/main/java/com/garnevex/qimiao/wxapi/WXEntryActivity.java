/*
 * Receives WeChat's result intent: handleIntent reads it and passes the response to this
 * activity's onResp. onResp first tells UserManager that WeChat has answered, then logs in with
 * the returned code or reports the failure. The activity finishes right after the hand-off, so the
 * server's reply is handled with no screen of its own.
 */
package com.garnevex.qimiao.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.garnevex.common.DataProvider;
import com.garnevex.common.constant.URLFactory;
import com.garnevex.qimiao.login.ThirdLoginListener;
import com.garnevex.qimiao.login.UserManager;
import com.garnevex.qimiao.share.ShareToWeiXin;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

/**
 * WeChat's callback screen: WeChat starts it with its sign-in answer, whose code logs the user in
 * with the server; it closes at once.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ShareToWeiXin.api.handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Listeners hear that WeChat answered before the outcome is known.
        UserManager.weiXinCallBack();
        // Nobody waits on this login, so the wrapped listener is null and only UserManager hears
        // the outcome.
        ThirdLoginListener listener = new ThirdLoginListener(null);
        // Any code other than OK, such as a user cancel, goes straight to failure, with WeChat's
        // code as the state.
        if (resp.errCode == BaseResp.ErrCode.ERR_OK)
            DataProvider.getInstance().getData(URLFactory.getWxLogin(((SendAuth.Resp) resp).code), false, listener);
        else
            listener.onNoData(resp.errCode);
    }
}
