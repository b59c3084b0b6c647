/*
 * Decides a third-party login from the server's reply. A reply that parses to JsonData<User> with
 * an OK error_code is recorded through UserManager. Every other outcome is reported as a failure,
 * so UserManager's listeners hear one result or the other either way.
 */
package com.garnevex.qimiao.login;

import com.garnevex.common.DataListener;
import com.garnevex.common.bean.JsonData;
import com.garnevex.common.constant.HttpConstant;
import com.garnevex.common.local.bean.User;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

/**
 * Ends a QQ or WeChat sign-in: the server's user is logged in, anything else is a failed login.
 * The wrapped listener (may be null) then gets onDataReady(user) or onNoData.
 */
public class ThirdLoginListener implements DataListener {

    private final DataListener listener;

    public ThirdLoginListener(DataListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDataReady(Object data) {
        JsonData<User> json = null;
        try {
            // A reply that is not valid JSON for this shape is logged, and json stays null.
            json = new Gson().fromJson(data.toString(), new TypeToken<JsonData<User>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (json == null || json.error_code != HttpConstant.ResultCode.OK) {
            // A reply that cannot be parsed reports state 0; otherwise the server's own error_code
            // is passed on.
            onNoData(json == null ? 0 : json.error_code);
            return;
        }
        // UserManager is updated before the wrapped listener runs, so that listener already sees
        // the user as logged in.
        UserManager.login(json.data);
        if (listener != null)
            listener.onDataReady(json.data);
    }

    @Override
    public void onNoData(int state) {
        UserManager.loginFailed();
        if (listener != null)
            listener.onNoData(state);
    }
}
