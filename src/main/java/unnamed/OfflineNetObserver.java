/*
 * Network observer held by the application that logs each network action it is notified of under
 * the "offline" tag.
 */
package unnamed;

import com.garnevex.common.observable.NetObserver;
import com.garnevex.common.tools.LogManager;
import com.garnevex.qimiao.MApplication;

public class OfflineNetObserver extends NetObserver {

    final MApplication application;
    public OfflineNetObserver( MApplication application ) {
        this.application = application;
    }

    @Override
    public void notify(NetObserver.NetAction netAction) {
        LogManager.d("offline", netAction.toString());
        if (netAction.isAvailable() && netAction.isWifi()) {
        }
    }
    
}
