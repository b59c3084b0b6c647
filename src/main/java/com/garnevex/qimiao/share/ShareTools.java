/*
 * Fills the static ShareToQQ.mTencent and ShareToWeiXin.api and registers the WeChat app id; any
 * share before this finds them null.
 */
package com.garnevex.qimiao.share;

import android.content.Context;

import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import com.garnevex.qimiao.MApplication;

public class ShareTools {

	/**
	 * 初始化QQ和微信的分享接口
	 */
	public static void init(Context context) {

		ShareToQQ.mTencent = Tencent.createInstance(ShareToQQ.APP_QQ_ID, MApplication.mApplication);
		ShareToWeiXin.api = WXAPIFactory.createWXAPI(context, null);
		ShareToWeiXin.api.registerApp(ShareToWeiXin.APP_ID);
	}
}
