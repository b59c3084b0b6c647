/*
 * Toggles the collected state of the article shown in a WebViewActivity. Users who are not logged
 * in are sent to the login screen instead. Otherwise the collection URL is requested, and on an OK
 * or REPEAT reply the local flag flips, the icon and toast follow the new state and the collection
 * view is refreshed.
 */
package unnamed;

import android.view.View;

import com.google.gson.Gson;
import com.garnevex.common.DataListener;
import com.garnevex.common.DataProvider;
import com.garnevex.common.bean.JsonData;
import com.garnevex.common.constant.HttpConstant;
import com.garnevex.common.tools.ToastUtils;
import com.garnevex.qimiao.LoginActivity;
import com.garnevex.qimiao.R;
import com.garnevex.qimiao.WebViewActivity;
import com.garnevex.qimiao.login.UserManager;

public class WebViewCollectClickListener implements View.OnClickListener {

    final WebViewActivity activity;
    public WebViewCollectClickListener( WebViewActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!UserManager.isLogin()) {
            LoginActivity.start(activity);
            return;
        }
        DataProvider.getInstance().getData(WebViewActivity.getCollectionUrl(activity), false, new DataListener() {

            @Override
            public void onNoData(int errType) {
                ToastUtils.showToast(activity.getApplicationContext(),
                        R.string.collect_failed);
            }

            @Override
            public void onDataReady(Object data) {
                try {
                    JsonData json = new Gson().fromJson(
                            data.toString(), JsonData.class);
                    // REPEAT is treated like OK, so a reply saying the request was already applied
                    // still flips the local state; any other code leaves everything unchanged and
                    // shows no toast.
                    if (json.error_code == HttpConstant.ResultCode.OK
                            || json.error_code == HttpConstant.ResultCode.REPEAT) {
                        // Flag 1 means collected: it becomes 0 with the plain icon, and any other
                        // value, such as 0, becomes 1 with the highlighted icon.
                        if (WebViewActivity.getArticle(activity).is_collection==1) {
                            WebViewActivity.getArticle(activity).is_collection = 0;
                            activity.right_iv2.setImageResource(R.drawable.common_rsx_collection_dm);
                            ToastUtils.showToast(
                                    activity.getApplicationContext(), activity
                                            .getString(R.string.cancel_collect_success));
                        } else {
                            WebViewActivity.getArticle(activity).is_collection = 1;
                            activity.right_iv2.setImageResource(R.drawable.common_rsx_collection_highlight_dm);
                            ToastUtils.showToast(
                                    activity.getApplicationContext(), activity
                                            .getString(R.string.collect_success));
                        }
                        // The refresh runs only after the flag has changed, so the collection view
                        // always shows the new state.
                        WebViewActivity.refreshCollection(activity);
                    }
                } catch (Exception e) {
                    // Parse errors, or a null article, end in the same failure toast as a failed
                    // request.
                    e.printStackTrace();
                    onNoData(0);
                }
            }
        });
    }
    
}
