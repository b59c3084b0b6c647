/*
 * Click handler that finishes the RootFragmentActivity it holds, closing that screen whichever
 * view was clicked.
 */
package unnamed;

import android.view.View;

import com.garnevex.qimiao.RootFragmentActivity;

public class RootFragmentCloseClickListener implements View.OnClickListener {

    final RootFragmentActivity activity;
    public RootFragmentCloseClickListener( RootFragmentActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
    
}
