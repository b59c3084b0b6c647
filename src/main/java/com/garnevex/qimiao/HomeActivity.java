/*
 * Home screen with a three-tab view pager: recommend, community and my page. When
 * MApplication.is360 is set, the community page is left out and its tab hidden, so the my tab
 * moves from index 2 to index 1. Tab taps move the pager, and HomePageChangeListener gets page
 * changes; selectTab restyles the tabs and records currentTab. A ToRecommendEvent posted on
 * EventBus jumps to a given page. Back needs two presses within two seconds to leave.
 */
package com.garnevex.qimiao;

import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.garnevex.common.tools.AppVersionHelper;
import com.garnevex.qimiao.adapter.FragmentAdapter;
import com.garnevex.qimiao.bean.event.ToRecommendEvent;
import com.garnevex.qimiao.fragment.MyFragment;
import com.garnevex.qimiao.fragment.RecommendFragment;
import com.garnevex.qimiao.fragment.WorldFragment;
import com.garnevex.qimiao.update.UpdateApp;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import unnamed.HomePageChangeListener;

public class HomeActivity extends RootFragmentActivity {

    @InjectView(R.id.viewPager)
    ViewPager contentPager;

    @InjectView(R.id.home_recommend_tv)
    TextView recommendTab;

    @InjectView(R.id.home_community_tv)
    TextView communityTab;

    @InjectView(R.id.home_my_tv)
    TextView myTab;

    @InjectView(R.id.commnunity_layout)
    View communityLayout;
    /**
     * -1 means no tab is highlighted, so the first selectTab call has nothing to reset.
     */
    int currentTab = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        setContentView(R.layout.activity_home);
        // Must follow setContentView, since injection looks the views up in the inflated layout.
        ButterKnife.inject(this);
        ArrayList<Fragment> fragments = new ArrayList<Fragment>();
        fragments.add(new RecommendFragment());
        // Fragment order sets the page indices that onClick and selectTab use.
        if (MApplication.is360)
            communityLayout.setVisibility(View.GONE);
        else
            fragments.add(new WorldFragment());
        fragments.add(new MyFragment());
        String pkgName = AppVersionHelper.getPackageName(this.getApplicationContext());
        UpdateApp.getInstance().updateAppOnLaunch(this, pkgName, UpdateApp.APP.QIMIAO);
        contentPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments));
        // A limit of 3 keeps every page alive, since the pager holds at most three.
        contentPager.setOffscreenPageLimit(3);
        contentPager.setOnPageChangeListener(new HomePageChangeListener(this));
        selectTab(0);
        // Registered after the pager is set up, so an event can move it at once; onDestroy
        // unregisters to end delivery.
        EventBus.getDefault().register(this);
    }

    public void onEvent(ToRecommendEvent toRecommendEvent) {
        // Jumps without animation; index counts the pages as built in onCreate.
        contentPager.setCurrentItem(toRecommendEvent.index, false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.home_recommend_tv, R.id.home_community_tv, R.id.home_my_tv})
    public void onClick(View v) {
        // With one page fewer the my tab sits at index 1 rather than 2.
        if (MApplication.is360) {
            switch (v.getId()) {
                case R.id.home_recommend_tv:
                    contentPager.setCurrentItem(0);
                    break;
                case R.id.home_my_tv:
                    contentPager.setCurrentItem(1);
                    break;
                default:
                    break;
            }
        } else {
            switch (v.getId()) {
                case R.id.home_recommend_tv:
                    contentPager.setCurrentItem(0);
                    break;
                case R.id.home_community_tv:
                    contentPager.setCurrentItem(1);
                    break;
                case R.id.home_my_tv:
                    contentPager.setCurrentItem(2);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        showExitDialogForDoubleClick();
    }

    private long lastBackPressTime = 0;

    public void showExitDialogForDoubleClick() {
        // Example: a first press at 10,000 ms shows the toast and stores 10,000; a second at
        // 11,500 ms is within 2000 ms and finishes; one at 12,500 ms shows the toast again.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            Toast.makeText(getApplicationContext(), getString(R.string.exit_hint_string) + getString(R.string.app_name), Toast.LENGTH_SHORT).show();
            lastBackPressTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }

    /**
     * Clears the highlight of currentTab, sets the one for position, then stores position. Indices
     * follow the page list, so the my tab is 1 or 2 depending on is360. An index with no case is
     * skipped and still stored.
     */
    public void selectTab(int position) {
        if (MApplication.is360) {
            switch (currentTab) {
                case 0:
                    recommendTab.setBackgroundResource(R.drawable.icon_state_tab_left_unclicked);
                    break;
                case 1:
                    myTab.setBackgroundResource(R.drawable.icon_state_tab_right_unclicked);
                    break;
                default:
                    break;
            }

            switch (position) {
                case 0:
                    recommendTab.setBackgroundResource(R.drawable.icon_state_tab_left_clicked);
                    break;
                case 1:
                    myTab.setBackgroundResource(R.drawable.icon_state_tab_right_clicked);
                    break;
                default:
                    break;
            }
        } else {
            switch (currentTab) {
                case 0:
                    recommendTab.setBackgroundResource(R.drawable.icon_state_tab_left_unclicked);
                    break;
                case 1:
                    communityTab.setBackgroundResource(R.drawable.icon_state_tab_center_unclicked);
                    break;
                case 2:
                    myTab.setBackgroundResource(R.drawable.icon_state_tab_right_unclicked);
                    break;
                default:
                    break;
            }

            switch (position) {
                case 0:
                    recommendTab.setBackgroundResource(R.drawable.icon_state_tab_left_clicked);
                    break;
                case 1:
                    communityTab.setBackgroundResource(R.drawable.icon_state_tab_center_clicked);
                    break;
                case 2:
                    myTab.setBackgroundResource(R.drawable.icon_state_tab_right_clicked);
                    break;
                default:
                    break;
            }
        }

        currentTab = position;
    }

}
