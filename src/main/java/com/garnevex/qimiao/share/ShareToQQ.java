/*
 * Shares a titled link to QQ friends or Qzone through the Tencent SDK and appends the current
 * user's id to the link. The short shareToQQ uses the static mTencent, which ShareTools.init sets,
 * so init has to run first.
 */
package com.garnevex.qimiao.share;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Base64;

import com.tencent.tauth.Tencent;
import com.garnevex.common.local.bean.User;
import com.garnevex.common.tools.UrlEncoder;
import com.garnevex.qimiao.R;
import com.garnevex.qimiao.login.UserManager;

import java.util.ArrayList;

import unnamed.QQShareListener;
import unnamed.QzoneShareListener;

public class ShareToQQ {

	public static Tencent mTencent;
	public static final String APP_QQ_ID = "YOUR_QQ_APP_ID";

	/**
	 * Any lookup exception, not only NameNotFoundException, counts as not installed.
	 */
	public static boolean isInstalled(Context context) {

		PackageManager manager = context.getPackageManager();
		try {
			manager.getApplicationInfo("com.tencent.mobileqq", PackageManager.GET_ACTIVITIES);
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		} catch (Exception e) {
			return false;
		}

		return true;
	}

	public static void shareToQQ(Activity activity, String title,
			String headUrl, String targetUrl, String description, boolean toQQFriend) {
		// The app name is used both as appName and as the fallback title.
		String appname = activity.getString(R.string.app_name);
		shareToQQ(activity, mTencent, title, headUrl, targetUrl, description,
				appname, toQQFriend);
	}

	public static void shareToQQ(Activity activity, Tencent tencent,
			String title, String headUrl, String targetUrl, String description,
			String appname, boolean toQQFriend) {

		// A title that is null, empty or the literal "null" falls back to the app name.
		if (title == null || title.equals("") || title.equals("null")) {
			title = appname;
		}
		User user = UserManager.getUser();
		// With no logged-in user or no user id, the empty string is encoded.
		String userId = "";
		if (!(user == null || user.id == null))
			userId = user.id;
		// The current user id, Base64-encoded on one line and URL-encoded, is sent on the link as
		// the "extra" parameter.
		String extra = UrlEncoder.encode(Base64.encodeToString(userId.getBytes(), Base64.NO_WRAP));
		if (targetUrl != null && targetUrl.contains("?")) {
			targetUrl = targetUrl + "&extra=" + extra;
		} else {
			targetUrl += "?extra=" + extra;
		}
		// A headUrl of null or "null" becomes empty, so the image parameter is always a string.
		if (headUrl == null || headUrl.equals("null")) {
			headUrl = "";
		}

		if (toQQFriend) {
			Bundle params = new Bundle();
			params.putInt("req_type", 1);

			params.putInt("cflag", 0x00);
			params.putString("title", title);
			params.putString("summary", description);
			params.putString("targetUrl", targetUrl);
			params.putString("appName", appname);
			params.putString("imageUrl", headUrl);
			tencent.shareToQQ(activity, params, new QQShareListener());

		} else {

			// to choose qQZone
			Bundle params = new Bundle();
			params.putInt("req_type", 1);

			params.putString("title", title);
			params.putString("summary", description);
			params.putString("targetUrl", targetUrl);
			params.putString("appName", appname);
			params.putInt("cflag", 0x01);
			// Qzone differs from the friend branch in cflag 1 and in taking the image as a
			// one-item list under the same key.
			ArrayList<String> urlStringList = new ArrayList<String>();
			urlStringList.add(headUrl);
			params.putStringArrayList("imageUrl", urlStringList);
			tencent.shareToQzone(activity, params, new QzoneShareListener());
		}

	}

}
