/*
 * Fetches text and images over HTTP on a shared pool of worker threads and reports each outcome to
 * a DataListener on the main thread. getData and postData run through request, which adds the
 * common URL parameters, may write a form body and reads the whole reply as UTF-8 text. getImage
 * runs through getBitmap, which decodes and scales an image from the URL as given. Every worker
 * path ends in post, which sends a non-null result to onDataReady and anything else to onNoData.
 */
package com.garnevex.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.garnevex.common.constant.URLFactory;
import com.garnevex.common.tools.LogManager;
import com.garnevex.common.tools.UrlEncoder;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Runs HTTP requests on a background pool and hands their results to listeners on the main thread.
 */
public class DataProvider {

    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static DataProvider instance;

    /**
     * Four threads bound how many requests run at once, and further ones wait in the pool's queue;
     * daemon threads do not keep the JVM alive.
     */
    private final ExecutorService pool = Executors.newFixedThreadPool(4, new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "DataProvider");
            t.setDaemon(true);
            return t;
        }
    });

    /** The url each image view waits for, so a recycled row keeps only its latest image. */
    private final Map<ImageView, String> imageUrls = new WeakHashMap<ImageView, String>();

    public static synchronized DataProvider getInstance() {
        if (instance == null)
            instance = new DataProvider();
        return instance;
    }

    public void getData(String url, boolean useCache, DataListener listener) {
        getData(url, useCache, false, listener);
    }

    public void getData(String url, boolean useCache, boolean refresh, DataListener listener) {
        request(url, null, listener);
    }

    /** Form POST of params; the common parameters go in the query, as for getData. */
    public void postData(String url, DataListener listener, Map<String, String> params) {
        // Non-null params, even an empty map, makes request send a POST instead of a GET.
        request(url, params, listener);
    }

    /** Shows defaultBitmap (if any), then the loaded image scaled to width/height where > 0. */
    public void getImage(final String url, final ImageView view, int type, boolean flag, Bitmap defaultBitmap,
                         int width, int height) {
        if (defaultBitmap != null)
            view.setImageBitmap(defaultBitmap);
        // Recorded before the request starts, so a later getImage on the same view replaces the
        // wanted URL; weak keys let a discarded ImageView be collected along with its entry.
        imageUrls.put(view, url);
        getBitmap(url, type, flag, width, height, new DataListener() {
            @Override
            public void onDataReady(Object data) {
                // Example: a view asks for A and then B; if A arrives last, A no longer equals B
                // in the map and the image is dropped.
                if (url.equals(imageUrls.get(view)))
                    view.setImageBitmap((Bitmap) data);
            }

            // A failed load leaves whatever the view showed, such as defaultBitmap.
            @Override
            public void onNoData(int state) {
            }
        });
    }

    public void getBitmap(final String url, int type, boolean flag, final int width, final int height,
                          final DataListener listener) {
        pool.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // The URL is opened as given, without the common parameters that request adds.
                    HttpURLConnection conn = open(url);
                    int code = conn.getResponseCode();
                    Bitmap bm = code == HttpURLConnection.HTTP_OK ? BitmapFactory.decodeStream(conn.getInputStream()) : null;
                    conn.disconnect();
                    if (bm == null) {
                        // A 200 whose body cannot be decoded reports -1; any other status reports
                        // that status.
                        post(listener, null, code == HttpURLConnection.HTTP_OK ? -1 : code);
                        return;
                    }
                    // Example: a 400x300 bitmap with width 200 and height 0 gives w 200 and h
                    // 300*200/400 = 150, keeping the aspect ratio; with both 0 the size stays
                    // unchanged.
                    int w = width > 0 ? width : height > 0 ? bm.getWidth() * height / bm.getHeight() : bm.getWidth();
                    int h = height > 0 ? height : width > 0 ? bm.getHeight() * width / bm.getWidth() : bm.getHeight();
                    if (w != bm.getWidth() || h != bm.getHeight())
                        bm = Bitmap.createScaledBitmap(bm, w, h, true);
                    post(listener, bm, 0);
                } catch (Exception e) {
                    // Any exception on this thread, including a timeout, ends in onNoData(-1)
                    // instead of escaping into the pool.
                    LogManager.e("DataProvider", url, e);
                    post(listener, null, -1);
                }
            }
        });
    }

    private void request(final String url, final Map<String, String> params, final DataListener listener) {
        pool.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // getUrl appends the common parameters and the user id before the connection
                    // is opened.
                    HttpURLConnection conn = open(URLFactory.getUrl(url));
                    if (params != null) {
                        StringBuilder body = new StringBuilder();
                        // Example: params {a=1, b=2} gives the body a=1&b=2, in the map's
                        // iteration order, with each key and value passed through UrlEncoder.
                        for (Map.Entry<String, String> e : params.entrySet()) {
                            if (body.length() > 0)
                                body.append('&');
                            body.append(UrlEncoder.encode(e.getKey())).append('=')
                                    .append(UrlEncoder.encode(e.getValue()));
                        }
                        // Method and doOutput must be set before getOutputStream, which starts the
                        // request.
                        conn.setRequestMethod("POST");
                        conn.setDoOutput(true);
                        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                        OutputStream out = conn.getOutputStream();
                        out.write(body.toString().getBytes("UTF-8"));
                        out.close();
                    }
                    int code = conn.getResponseCode();
                    if (code != HttpURLConnection.HTTP_OK) {
                        conn.disconnect();
                        post(listener, null, code);
                        return;
                    }
                    InputStream in = conn.getInputStream();
                    ByteArrayOutputStream buf = new ByteArrayOutputStream();
                    byte[] b = new byte[8192];
                    // Copies the body in 8 KB chunks until read returns -1 at end of stream.
                    for (int n; (n = in.read(b)) != -1; )
                        buf.write(b, 0, n);
                    in.close();
                    conn.disconnect();
                    // An empty body becomes "", which still reaches onDataReady because post only
                    // treats null as no data.
                    post(listener, buf.toString("UTF-8"), 0);
                } catch (Exception e) {
                    LogManager.e("DataProvider", url, e);
                    post(listener, null, -1);
                }
            }
        });
    }

    /**
     * Connect waits up to 10 s and each read up to 20 s; a timeout throws and the caller reports
     * -1.
     */
    private static HttpURLConnection open(String url) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(20000);
        return conn;
    }

    private static void post(final DataListener listener, final Object data, final int state) {
        // A Handler on the main looper moves the callback off the pool thread, so listeners may
        // touch views.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (data != null)
                    listener.onDataReady(data);
                else
                    listener.onNoData(state);
            }
        });
    }
}
