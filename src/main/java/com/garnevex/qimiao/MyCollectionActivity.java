/*
 * Shows the user's collected items in two pages, videos then articles, under a styled sliding tab
 * strip. onCreate injects the views, builds the fragments with their titles, styles the strip and
 * only then attaches it to the pager. The static start method opens this screen for a logged-in
 * user and otherwise opens LoginActivity with the same id.
 */
package com.garnevex.qimiao;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.garnevex.common.tools.DisplayMetricsTools;
import com.garnevex.qimiao.adapter.FragmentAdapter;
import com.garnevex.qimiao.fragment.MyCollectArticleFragment;
import com.garnevex.qimiao.fragment.MyCollectYoujiFragment;
import com.garnevex.qimiao.login.UserManager;
import com.garnevex.qimiao.views.PagerSlidingTabStrip;

import java.util.ArrayList;

public class MyCollectionActivity extends RootFragmentActivity {

    @InjectView(R.id.pagerslidingtabstrip)
    PagerSlidingTabStrip tabStrip;

    @InjectView(R.id.viewpager)
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        setContentView(R.layout.activity_my_collect);
        ButterKnife.inject(this);
        setTextTitle(getString(R.string.my_collect), null);
        ArrayList<Fragment> fragments = new ArrayList<Fragment>();
        fragments.add(new MyCollectYoujiFragment());
        fragments.add(new MyCollectArticleFragment());
        // Titles are matched to fragments by position, so this order must follow the fragment
        // list.
        String[] names = new String[]{"视频", "文章"};
        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments, names));
        // A limit of 2 keeps both pages alive when switching.
        viewPager.setOffscreenPageLimit(2);
        // Styling runs before setViewPager, which builds the tabs with these settings.
        styleTabStrip(tabStrip);
        tabStrip.setViewPager(viewPager);
    }

    private void styleTabStrip(PagerSlidingTabStrip tabStrip) {
        tabStrip.setShouldExpand(true);
        tabStrip.setDividerColor(Color.TRANSPARENT);
        tabStrip.setUnderlineHeight(0);
        tabStrip.setIndicatorColor(Color.parseColor("#525558"));
        tabStrip.setIndicatorHeight(DisplayMetricsTools.dip2px(this, 2));
        tabStrip.setIndicatorRidio(DisplayMetricsTools.dip2px(this, 1));
        tabStrip.setIndicatorPaddingBottom(DisplayMetricsTools.dip2px(this, 5));
        tabStrip.isWrapText = true;
        tabStrip.setTextSize(DisplayMetricsTools.dip2px(this, 15));
        tabStrip.setTextColor(getResources().getColor(R.color.color_9a9a9a));
        tabStrip.setSelectedTextColor(Color.parseColor("#525558"));
        // 0 is passed as the tab background resource.
        tabStrip.setTabBackground(0);
    }

    public static void start(Context context, int id) {
        // Either way the id goes as the "id" extra; LoginActivity reads it but does not open this
        // screen after login.
        if (UserManager.isLogin()) {
            Intent intent = new Intent(context, MyCollectionActivity.class);
            intent.putExtra("id", id);
            context.startActivity(intent);
        } else {
            Intent intent = new Intent(context, LoginActivity.class);
            intent.putExtra("id", id);
            context.startActivity(intent);
        }
    }
}
