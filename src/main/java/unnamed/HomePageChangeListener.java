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
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int arg0) {
        // Keeps the tabs in step with the pager by selecting the tab for page arg0.
        activity.selectTab(arg0);
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }
    
}
