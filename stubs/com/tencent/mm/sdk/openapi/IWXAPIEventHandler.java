package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseResp;

/**
 * Stand-in for the WeChat SDK's IWXAPIEventHandler: receives WeChat's answer in the app's
 * wxapi.WXEntryActivity.
 */
public interface IWXAPIEventHandler {

    /**
     * The SDK's handler also has onReq, which this stub lacks.
     */
    void onResp(BaseResp resp);
}
