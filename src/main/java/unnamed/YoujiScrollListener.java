/*
 * Fades the YoujiDetailActivity content view as its list scrolls, tying the alpha to how far the
 * header row has moved up.
 */
package unnamed;

import android.view.View;
import android.widget.AbsListView;

import com.garnevex.common.tools.LogManager;
import com.garnevex.qimiao.YoujiDetailActivity;

public class YoujiScrollListener implements AbsListView.OnScrollListener {

    final YoujiDetailActivity activity;

    public YoujiScrollListener(YoujiDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        if (visibleItemCount > 0) {
            // The first child's top goes negative as it scrolls up, so its absolute value is how
            // far the header has moved.
            View v = view.getChildAt(0);
            if (v != null) {
                int h = Math.abs(v.getTop());
                // While the header is the first visible row and has moved less than the max width,
                // alpha grows with the offset. For example, 150 px out of 300 gives 0.5, which is
                // applied as 0.35 after scaling by 0.7. Otherwise the content sits at the full
                // 0.7.
                if (firstVisibleItem == 0
                        && v == YoujiDetailActivity.getHeaderView(activity)
                        && h < YoujiDetailActivity.getMaxWidth(activity)) {
                    float alpha = (float) h
                            / (float) YoujiDetailActivity.getMaxWidth(activity);
                    if (alpha >= 1.0f)
                        alpha = 1.0f;
                    LogManager.d("YoujiDetailActivity", "alpha--->" + alpha + " h " + h);
                    YoujiDetailActivity.getContentView(activity).setAlpha(alpha * 0.7f);
                } else {
                    YoujiDetailActivity.getContentView(activity).setAlpha(0.7f);
                }
            }
        }
    }

}
