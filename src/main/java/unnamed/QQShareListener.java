/*
 * Turns each of QQ's share outcomes into a toast shown through MApplication.mApplication, so no
 * activity is needed; the response and the error are not read.
 */
package unnamed;

import com.garnevex.common.tools.ToastUtils;
import com.garnevex.qimiao.MApplication;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

/**
 * QQ's answer to a share: a toast.
 */
public class QQShareListener implements IUiListener {

    @Override
    public void onComplete(Object response) {
        ToastUtils.showToast(MApplication.mApplication, "分享成功");
    }

    @Override
    public void onError(UiError error) {
        ToastUtils.showToast(MApplication.mApplication, "分享失败");
    }

    @Override
    public void onCancel() {
        ToastUtils.showToast(MApplication.mApplication, "分享已取消");
    }
}
