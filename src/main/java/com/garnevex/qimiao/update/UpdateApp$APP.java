package com.garnevex.qimiao.update;

import com.garnevex.common.constant.HttpConstant;

/**
 * The apps the update check knows, with the name the server knows each by.
 */
public enum UpdateApp$APP {
    QIMIAO(HttpConstant.App.QIMIAO);

    public final String app;

    UpdateApp$APP(String app) {
        this.app = app;
    }
}
