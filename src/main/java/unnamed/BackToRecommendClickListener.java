/*
 * Closes the collection screen's host activity and then posts ToRecommendEvent(0) on the default
 * EventBus, so subscribers get the switch request as this screen finishes. MyCollectEmptyLayout
 * attaches it to the back_to_recommend button.
 */
package unnamed;

import android.view.View;

import com.garnevex.qimiao.bean.event.ToRecommendEvent;
import com.garnevex.qimiao.fragment.MyCollectYoujiFragment;

import de.greenrobot.event.EventBus;

class BackToRecommendClickListener implements View.OnClickListener {
    MyCollectEmptyLayout layout;
    MyCollectYoujiFragment fragment;

    BackToRecommendClickListener(MyCollectEmptyLayout layout, MyCollectYoujiFragment fragment) {
        this.layout = layout;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // getActivity() must still return the host here, so the fragment has to be attached when
        // the button is tapped.
        fragment.getActivity().finish();
        EventBus.getDefault().post(new ToRecommendEvent(0));
    }
}
