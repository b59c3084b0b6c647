/*
 * Splash screen. It starts AnimationTools' scale animation on the splash image with a 2000 ms
 * argument and configures MobclickAgent analytics. It then posts a WelcomeStartRunnable to run
 * after 2000 ms.
 */
package com.garnevex.qimiao;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.MobclickAgent;
import com.garnevex.common.constant.APPConstant;
import com.garnevex.common.tools.AnimationTools;

import unnamed.WelcomeStartRunnable;

public class WelcomeActivity extends RootActivity {

    private ImageView splashIv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        splashIv = (ImageView) findViewById(R.id.iv_welcome_splash);
        AnimationTools.showScaleAnimation(splashIv, 2000L, 1, 1.05f);
        setupAnalytics();
        new Handler().postDelayed(new WelcomeStartRunnable(this), 2000);
    }

    /**
     * 统计配置
     */
    private void setupAnalytics() {
        AnalyticsConfig.setAppkey("YOUR_UMENG_APP_KEY");
        // APPConstant.mPartnerNo sets the analytics channel and also decides debug mode: only the
        // partner number "1010101" turns debug mode on.
        AnalyticsConfig.setChannel(APPConstant.mPartnerNo);
        if ("1010101".equals(APPConstant.mPartnerNo))
            MobclickAgent.setDebugMode(true);
        else
            MobclickAgent.setDebugMode(false);
        MobclickAgent.updateOnlineConfig(getApplicationContext());
        MobclickAgent.openActivityDurationTrack(true);
    }
}
