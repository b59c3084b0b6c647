/*
 * Click handler that MyCollectEmptyLayout sets on the root of the inflated no-collection view,
 * keeping references to that layout and its fragment.
 */
package unnamed;

import android.view.View;

import com.garnevex.qimiao.fragment.MyCollectYoujiFragment;

class EmptyLayoutClickListener implements View.OnClickListener {
    MyCollectEmptyLayout layout;
    MyCollectYoujiFragment fragment;

    EmptyLayoutClickListener(MyCollectEmptyLayout layout,MyCollectYoujiFragment fragment) {
        this.layout = layout;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {

    }
}
