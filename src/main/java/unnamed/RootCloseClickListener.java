/*
 * Click handler that finishes the RootActivity it holds, closing that screen whichever view was
 * clicked.
 */
package unnamed;

import android.view.View;

import com.garnevex.qimiao.RootActivity;

public class RootCloseClickListener implements View.OnClickListener {

    final RootActivity activity;
    public RootCloseClickListener( RootActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
    
}
