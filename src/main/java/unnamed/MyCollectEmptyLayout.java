/*
 * Loading layout for the collected travel-note screen that inflates view_no_collect as its no-data
 * view. It wires two click handlers, one on the whole empty view and one on its back_to_recommend
 * button.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.garnevex.qimiao.R;
import com.garnevex.qimiao.fragment.MyCollectYoujiFragment;
import com.garnevex.qimiao.views.MLoadingLayout;

public class MyCollectEmptyLayout extends MLoadingLayout {
    MyCollectYoujiFragment fragment;

    public MyCollectEmptyLayout(MyCollectYoujiFragment fragment,Context context, View contentView) {
        super(context, contentView);

        this.fragment = fragment;

        // The fragment must be attached here because its activity supplies the inflater, and the
        // layout must contain back_to_recommend or the listener call below fails.
        View empty = fragment.getActivity().getLayoutInflater().inflate(R.layout.view_no_collect, null);
        addNoDataView(empty);
        View backToRecommend = empty.findViewById(R.id.back_to_recommend);
        empty.setOnClickListener(new EmptyLayoutClickListener(this,fragment));
        backToRecommend.setOnClickListener(new BackToRecommendClickListener(this,fragment));
    }
}
