/*
 * Data callback for a LoginActivity request that only dismisses the progress indicator on failure;
 * a successful reply is ignored.
 */
package unnamed;

import com.garnevex.common.DataListener;
import com.garnevex.qimiao.LoginActivity;

public class LoginDataListener implements DataListener {

    final LoginActivity activity;
    public LoginDataListener( LoginActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void onNoData(int retVal) {
        activity.dismissPregross();
    }

    @Override
    public void onDataReady(Object data) {
    }
    
}
