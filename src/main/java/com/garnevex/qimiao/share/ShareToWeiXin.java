/*
 * Sends images and web links to WeChat through the static IWXAPI that ShareTools.init creates.
 * Each SDK send builds a WXMediaMessage, attaches a JPEG thumbnail from toThumbnailBytes and skips
 * sending when api is null. The link sender tags the URL with the encoded user id as ShareToQQ
 * does, and it shrinks the bitmap with compressBitmap first. shareToFriend and shareToTimeLine
 * bypass the SDK and open WeChat's share screens by explicit intent with a file URI.
 */
package com.garnevex.qimiao.share;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.util.Base64;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXImageObject;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.garnevex.common.local.bean.User;
import com.garnevex.common.tools.BitmapEx;
import com.garnevex.common.tools.LogManager;
import com.garnevex.common.tools.UrlEncoder;
import com.garnevex.qimiao.login.UserManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

public class ShareToWeiXin {

	public static final String TAG = "ShareToWeiXin";

	public static final String APP_ID = "YOUR_WX_APP_ID";
	public static final String APP_SECERT = "YOUR_WX_APP_SECRET";
	public static IWXAPI api;

	/**
	 * Checks for the WeChat package; any lookup exception counts as not installed.
	 */
	public static boolean isInstalled(Context context) {

		PackageManager manager = context.getPackageManager();
		try {
			manager.getApplicationInfo("com.tencent.mm", PackageManager.GET_ACTIVITIES);
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		} catch (Exception e) {
			return false;
		}

		return true;
	}

	/**
	 * 介绍：根据bitmap 分享图片到微信，scene 为分享场景
	 */
	public static void shareToWx(IWXAPI api, Context context, Bitmap bmp, int scene) {

		if (null == bmp || null == context) {
			return;
		}

		// The full bitmap is the payload; only the thumbnail is cut down.
		WXImageObject localWXImageObject = new WXImageObject(bmp);
		WXMediaMessage localWXMediaMessage = new WXMediaMessage(localWXImageObject);

		int thumbSize = 150;
		// Scaling to 150×150 first hands toThumbnailBytes a square, so its crop keeps the whole
		// scaled image.
		Bitmap localBitmap = Bitmap
				.createScaledBitmap(bmp, thumbSize, thumbSize, true);

		// 设置缩略图
		localWXMediaMessage.thumbData = toThumbnailBytes(localBitmap, false, thumbSize,
				thumbSize);
		SendMessageToWX.Req localReq = new SendMessageToWX.Req();
		// The current time in milliseconds serves as the transaction string.
		localReq.transaction = String.valueOf(System.currentTimeMillis());
		localReq.message = localWXMediaMessage;
		localReq.scene = scene;
		if (null != api) {
			api.sendReq(localReq);
		}
	}

	/**
	 * 分享url，链接后附带当前用户id
	 */
	public static void shareToWx(final IWXAPI api, final Context context, Bitmap bm, String titleUrl,
			String title, String description, final int scene, final String pkName) {
		try {
			// A null bitmap is only logged. compressBitmap and toThumbnailBytes both return null
			// for it, so the link goes out with no thumbnail, as ShareActivity sends articles
			// without a cover.
			if (null == bm || null == context) {
				LogManager.d(TAG, "shareToWx bmp is null");
			}
			User user = UserManager.getUser();
			String userId = "";
			if (!(user == null || user.id == null))
				userId = user.id;
			// Same user-id tagging as ShareToQQ: one-line Base64, URL-encoded, added after "&" or
			// "?".
			String extra = UrlEncoder.encode(Base64.encodeToString(userId.getBytes(), Base64.NO_WRAP));
			if (titleUrl != null && titleUrl.contains("?")) {
				titleUrl = titleUrl + "&extra=" + extra;
			} else {
				titleUrl += "?extra=" + extra;
			}
			Bitmap mbmp = compressBitmap(bm);
			WXWebpageObject localWXWebpageObject = new WXWebpageObject();
			localWXWebpageObject.webpageUrl = titleUrl;
			WXMediaMessage localWXMediaMessage = new WXMediaMessage(localWXWebpageObject);
			localWXMediaMessage.title = title;
			localWXMediaMessage.description = description;

			int thumbSize = 150;

			localWXMediaMessage.thumbData = toThumbnailBytes(mbmp, false, thumbSize, thumbSize);
			if (localWXMediaMessage.thumbData != null) {
				LogManager.d(TAG, "localWXMediaMessage.thumbData-->"
						+ localWXMediaMessage.thumbData.length);
			} else {
				LogManager.d(TAG, "localWXMediaMessage.thumbData--> null");
			}
			SendMessageToWX.Req localReq = new SendMessageToWX.Req();
			localReq.transaction = String.valueOf(System.currentTimeMillis());
			localReq.message = localWXMediaMessage;
			localReq.scene = scene;
			if (null != api) {
				LogManager.d(TAG, "shareToWx 开始分享");
				api.sendReq(localReq);
			}
		} catch (Exception e) {

			// On any failure the share is logged and dropped.
			LogManager.e(TAG, "getBmp", e);
		}
	}

	/**
	 * Returns the bitmap unchanged when its pixel memory is at most 30 KiB. Otherwise it
	 * re-encodes as JPEG at quality 50 and, if that is still over 30 KB, at 10, then decodes the
	 * bytes back through BitmapEx. For example, a 150×150 bitmap at 4 bytes per pixel holds 90000
	 * bytes, about 87 KiB, so it is compressed.
	 */
	private static Bitmap compressBitmap(Bitmap bmp) {

		ByteArrayOutputStream baos = null;
		if (bmp == null)
			return null;

		try {

			int count = bmp.getByteCount();
			if ((count / 1024) > 30) {
				baos = new ByteArrayOutputStream();
				bmp.compress(Bitmap.CompressFormat.JPEG, 50, baos);
				byte[] brr = baos.toByteArray();

				if ((brr.length / 1000) > 30) {
					baos.reset();
					bmp.compress(Bitmap.CompressFormat.JPEG, 10, baos);
					brr = baos.toByteArray();
					LogManager.d(TAG, "11111111 size--->" + brr.length / 1000 + " k");
				}

				BitmapEx bmp1 = new BitmapEx(brr);
				LogManager.d(TAG, "压缩后 " + " size--->" + brr.length / 1000 + "k  quality=" + 50
						+ "  count=" + count);
				if (bmp1 != null) {
					bmp = bmp1.getBitmap();
				}

			}
		} catch (Exception e) {
			// bmp is only reassigned at the end of the try, so any failure returns the original
			// bitmap.
			LogManager.e(TAG, "getBmp", e);

		} finally {
			// baos exists only on the compress path, hence the null check.
			if (baos != null) {
				baos.reset();
				try {
					baos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

		}

		return bmp;
	}

	/**
	 * 介绍：根据bitmap 分享固定网址的网页到微信
	 */
	public static void shareToWx2(IWXAPI api, Context context, Bitmap bmp, String content,
			String title, String description, int scene) {

		if (null == bmp || null == context) {
			return;
		}
		WXWebpageObject wxWebpageObject = new WXWebpageObject();
		// The link is fixed here; the title, description and thumbnail come from the caller.
		wxWebpageObject.webpageUrl = "www.baidu.com";
		WXMediaMessage wxMediaMessage = new WXMediaMessage(wxWebpageObject);
		wxMediaMessage.title = title;
		wxMediaMessage.description = description;
		Bitmap shareBmp = Bitmap.createScaledBitmap(bmp, 150, 150, true);

		int thumbSize = 150;

		// 设置缩略图
		wxMediaMessage.thumbData = toThumbnailBytes(shareBmp, false, thumbSize,
				thumbSize);
		SendMessageToWX.Req localReq = new SendMessageToWX.Req();
		localReq.transaction = String.valueOf(System.currentTimeMillis());
		localReq.message = wxMediaMessage;

		localReq.scene = scene;
		if (null != api) {
			api.sendReq(localReq);
		}

	}

	/**
	 * Opens WeChat's image share screen directly by component name and passes the path as a file
	 * URI stream, together with fixed text, subject and description extras.
	 */
	public static void shareToFriend(Context context, String filePath) {
		File file = new File(filePath);
		Intent intent = new Intent();
		ComponentName comp = new ComponentName("com.tencent.mm",
				"com.tencent.mm.ui.tools.ShareImgUI");
		intent.setComponent(comp);
		intent.setAction(Intent.ACTION_SEND);
		intent.setType("image/*"); // 分享文件
		intent.putExtra(Intent.EXTRA_TEXT, "我是文字");
		intent.putExtra("Kdescription", "content");
		intent.putExtra(Intent.EXTRA_SUBJECT, "title");
		intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
		context.startActivity(intent);
	}

	/**
	 * Same explicit-intent route to the timeline screen, without the subject and description
	 * extras.
	 */
	public static void shareToTimeLine(Context context, File file) {
		Intent intent = new Intent();
		ComponentName comp = new ComponentName("com.tencent.mm",
				"com.tencent.mm.ui.tools.ShareToTimeLineUI");
		intent.setComponent(comp);
		intent.setAction(Intent.ACTION_SEND);
		intent.setType("image/*"); // 分享文件
		intent.putExtra(Intent.EXTRA_TEXT, "我是文字");
		intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
		context.startActivity(intent);
	}

	/**
	 * 根据Bitmap对象创建长宽固定的缩略图，返回压缩后的JPEG数据。
	 */
	private static byte[] toThumbnailBytes(Bitmap bitmap, boolean needRecycle, int destWidth,
			int destHeight) {
		if (bitmap == null ) {
			return null;
		}
		// Draws a square of side min(width, height), taken from the source's top-left corner, into
		// a destWidth×destHeight RGB_565 bitmap. For example, a 200×300 source gives its top
		// 200×200 square scaled to 150×150.
		Bitmap thumb = Bitmap.createBitmap(destWidth, destHeight, Bitmap.Config.RGB_565);
		Canvas canvas = new Canvas(thumb);

		int widhtlen = bitmap.getWidth();
		int heightlen = bitmap.getHeight();

		// 取左上角的正方形区域
		if (heightlen > widhtlen) {
			widhtlen = bitmap.getWidth();
			heightlen = bitmap.getWidth();
		} else {
			widhtlen = bitmap.getHeight();
			heightlen = bitmap.getHeight();
		}

		Rect srcRect = new Rect(0, 0, widhtlen, heightlen);
		Rect dstRect = new Rect(0, 0, destWidth, destHeight);

		canvas.drawBitmap(bitmap, srcRect, dstRect, null);

		// Recycling the source is optional so callers can keep using their bitmap; all three calls
		// here pass false.
		if (needRecycle) {
			bitmap.recycle();
		}
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// Starts at quality 80. While the result is over 30 KB it retries at 50, 40, 30 and 20,
		// and stops once quality reaches 10. So 20 is the lowest quality tried, and the last
		// result is returned even if it is still larger.
		thumb.compress(Bitmap.CompressFormat.JPEG, 80, baos);
		byte[] len = baos.toByteArray();
		int quality = 50;
		while ((len.length / 1000) > 30 && quality > 10) {
			baos.reset();
			thumb.compress(Bitmap.CompressFormat.JPEG, quality, baos);
			len = baos.toByteArray();
			quality -= 10;
		}
		// The thumbnail is recycled once its bytes are taken; only the byte array leaves the
		// method.
		thumb.recycle();
		try {
			baos.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return len;
	}

}
