package unnamed;

import android.support.v4.view.ViewPager;

import com.garnevex.qimiao.HomeActivity;

/**
 * Only page selection matters here; scroll progress and scroll-state callbacks are ignored.
 */
public class HomePageChangeListener implements ViewPager.OnPageChangeListener {
    
    final HomeActivity activity;
    public HomePageChangeListener( HomeActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the tabs in step with the pager by selecting the tab for page position.
        activity.selectTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
    
}
