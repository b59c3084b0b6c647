package com.tencent.mm.sdk.modelmsg;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

/**
 * Stand-in for the WeChat SDK's SendAuth: the sign-in request and its answer (the code the app's
 * server exchanges for the user).
 */
public class SendAuth {

    public static class Req extends BaseReq {
        /**
         * No state field here, unlike the SDK's Req.
         */
        public String scope;
    }

    public static class Resp extends BaseResp {
        public String code;
    }
}
