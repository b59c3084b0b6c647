/*
 * IUiListener login callback. Error and cancel both report onNoData(0), so the listener cannot
 * tell them apart. On success the response is parsed with Gson into LoginByQQ.LoginInfo and handed
 * to LoginByQQ.getUserInfo with ShareToQQ.mTencent and the same listener, which then receives the
 * final outcome.
 */
package unnamed;

import android.app.Activity;

import com.google.gson.Gson;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.garnevex.common.DataListener;
import com.garnevex.qimiao.R;
import com.garnevex.qimiao.RootActivity;
import com.garnevex.qimiao.login.LoginByQQ;
import com.garnevex.qimiao.share.ShareToQQ;

public final class QQLoginUiListener implements IUiListener{
    DataListener listener;
    Activity activity;
    public QQLoginUiListener(DataListener listener,Activity activity){
        this.listener = listener;
        this.activity = activity;
    }
    @Override
    public void onError(UiError error) {
        listener.onNoData(0);
    }

    @Override
    public void onComplete(Object response) {
        ((RootActivity)activity).showPregrossDialog(activity.getString(R.string.login_being));
        Gson gson = new Gson();
        // response.toString() must be JSON matching LoginInfo, and the activity must be a
        // RootActivity for the dialog cast above.
        LoginByQQ.LoginInfo info = gson.fromJson(response.toString(), LoginByQQ.LoginInfo.class);
        LoginByQQ.getUserInfo(activity, ShareToQQ.mTencent, info, listener);
    }

    @Override
    public void onCancel() {
        listener.onNoData(0);
    }
}
