package com.garnevex.qimiao.login;

import com.garnevex.common.local.bean.User;

/**
 * Told by UserManager about login, failure, logout and WeChat's sign-in answer.
 */
public interface UserManager$LoginListener {

    void onLoginSuccess(User user);

    void onLoginFailed();

    void onLogout();

    /** WeChat answered; the server login follows. */
    void onWeiXinCallBack();
}
