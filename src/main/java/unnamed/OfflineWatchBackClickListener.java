/*
 * Back handler for the offline screen: it posts ToRecommendEvent(0) on the default EventBus before
 * finishing the host activity, the reverse of BackToRecommendClickListener's order.
 */
package unnamed;

import android.view.View;

import com.garnevex.qimiao.bean.event.ToRecommendEvent;
import com.garnevex.qimiao.fragment.OfflineWatchFragment;

import de.greenrobot.event.EventBus;

public class OfflineWatchBackClickListener implements View.OnClickListener {

        OfflineWatchFragment fragment;

        public OfflineWatchBackClickListener(OfflineWatchFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View view) {
            EventBus.getDefault().post(new ToRecommendEvent(0));
            fragment.getActivity().finish();
        }
    }
