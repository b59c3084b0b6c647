/*
 * Application class that sets up shared state at process start and keeps it in static fields read
 * across the app. initComponents runs in a fixed order: the partner number and screen metrics,
 * then the network monitor, local database, config, URL factory, sharing and downloads. The
 * partner number decides whether logging is on. The screen fields are stored in portrait form,
 * with the status bar taken off the height. onTerminate closes the local store.
 */
package com.garnevex.qimiao;

import android.app.Application;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.garnevex.common.constant.APPConstant;
import com.garnevex.common.constant.URLFactory;
import com.garnevex.common.net.UrlCommon;
import com.garnevex.common.net.monitor.NetMonitor;
import com.garnevex.common.observable.NetObserver;
import com.garnevex.common.tools.AppVersionHelper;
import com.garnevex.common.tools.ChannelUtil;
import com.garnevex.common.tools.LogManager;
import com.garnevex.common.tools.NetTools;
import com.garnevex.qimiao.down.DownManager;
import com.garnevex.qimiao.local.YJLocal;
import com.garnevex.qimiao.share.ShareTools;

import config.MyConfig;

import unnamed.OfflineNetObserver;

public class MApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        initComponents();
    }

    private void initComponents() {
        try {
            // Set first, so the static instance is in place before the later steps run.
            mApplication = this;
            setPartnerNo();
            initScreenMetrics();
            NetTools.initApplicationContext(this);
            PACKAGE_NAME = AppVersionHelper.getPackageName(this);

            NetMonitor.getInstance().init(this);
            NetMonitor.getInstance().addObserver(netObserver);
            // The database file is named after the package, e.g. "com.garnevex.qimiao.db", so
            // PACKAGE_NAME must already be set.
            YJLocal.getInstance().init(this, PACKAGE_NAME + ".db");
            MyConfig.init(this);
            URLFactory.init(this);
            // Runs after URLFactory.init because it takes URLFactory's common parts.
            UrlCommon.setCommon(URLFactory.getUrlCommonParts());
            LogManager.d(" nono " + APPConstant.mPartnerNo);
            // Example: a channel of "301" plus "0101" gives "3010101", which turns logging on; any
            // other partner number, or none, turns it off.
            if ("3010101".equals(APPConstant.mPartnerNo)) {
                LogManager.setSHOW_LOG(true);
            } else {
                LogManager.setSHOW_LOG(false);
            }
            ShareTools.init(this);
            DownManager.init();
            mTitleHeight = getResources().getDimensionPixelSize(R.dimen.title_height);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setPartnerNo() {
        try {
            // The partner number is the channel (with "301" passed as a second argument) followed
            // by "0101".
            APPConstant.mPartnerNo = ChannelUtil.getChannel(this, "301") + "0101";
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTerminate() {
        YJLocal.getInstance().destroy();
        super.onTerminate();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        System.gc();
    }


    public static boolean is360 = false;
    public static MApplication mApplication;
    public static String PACKAGE_NAME = "com.garnevex.sigin";
    public static int mStatusBarHeight;
    public static int mScreenWidth;
    public static int mScreenHeight;// 去除状态栏后的高度
    public static int mTitleHeight;
    public static float mDensity;
    public static int mRealWidth;
    public static int mRealHeight;
    public static String level;

    private void initScreenMetrics() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        mScreenWidth = dm.widthPixels;
        mScreenHeight = dm.heightPixels;
        // Swaps the sides on a landscape screen, so width always holds the shorter one.
        if (mScreenWidth > mScreenHeight) {
            mScreenWidth = mScreenHeight;
            mScreenHeight = dm.widthPixels;
        }
        mDensity = dm.density;
        // Divides pixels by density, then by 160: e.g. 1080 px at density 3.0 gives 1080 / 3 / 160
        // = 2.25, stored as 2.
        mRealWidth = (int) (mScreenWidth / dm.density / DisplayMetrics.DENSITY_DEFAULT);
        mRealHeight = (int) (mScreenHeight / dm.density / DisplayMetrics.DENSITY_DEFAULT);
        mStatusBarHeight = MApplication.getStatusBarHeight();
        // Status bar height is computed before the subtraction and kept in its own field.
        mScreenHeight = mScreenHeight - mStatusBarHeight;
        LogManager.d("MapTools", "mRealWidth-->" + mRealWidth + "  mRealHeight-->" + mRealHeight + "  mScreenWidth-->" + mScreenWidth + "  mScreenHeight-->" + mScreenHeight
                + "  dm.density-->" + dm.density);
    }

    public static int getStatusBarHeight() {

        Resources re = Resources.getSystem();
        // Looks up the platform's "status_bar_height" dimension by name in the system resources.
        return re.getDimensionPixelSize(re.getIdentifier("status_bar_height", "dimen", "android"));
    }

    /**
     * Field initializers run at construction, so the observer exists before onCreate registers it.
     */
    private NetObserver netObserver = new OfflineNetObserver(this);
}
