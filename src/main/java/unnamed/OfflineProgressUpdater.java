/*
 * Redraws the offline download progress from the fragment's current task and re-posts the
 * fragment's update runnable on its handler.
 */
package unnamed;

import com.garnevex.qimiao.fragment.OfflineWatchFragment;

/**
 * 每秒刷新一次进度条和百分比
 */
public class OfflineProgressUpdater implements Runnable {

        OfflineWatchFragment fragment;

        public OfflineProgressUpdater(OfflineWatchFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void run() {
            // total_size > 0 guards the division, and getUpdatingTask must return a task whenever
            // the bar exists.
            if (OfflineWatchFragment.getProgressBar(fragment) != null && OfflineWatchFragment.getUpdatingTask(fragment).total_size > 0) {
                float progress = (float) (OfflineWatchFragment.getUpdatingTask(fragment).progress) / OfflineWatchFragment.getUpdatingTask(fragment).total_size;
                // A max of 1000 gives 0.1% steps while the text truncates to whole percent:
                // progress 512 of 2048 gives 0.25, bar 250, text 25%.
                OfflineWatchFragment.getProgressBar(fragment).setMax(1000);
                OfflineWatchFragment.getProgressBar(fragment).setProgress((int) (progress * 1000));
                OfflineWatchFragment.getProgressText(fragment).setText((int) (progress * 100) + "%");
            }
            // This re-post runs even when nothing was drawn, so polling continues every 1000 ms.
            OfflineWatchFragment.getHandler(fragment).postDelayed(OfflineWatchFragment.getUpdateRunnable(fragment), 1000);
        }
    }
