/*
 * Constant holders: App names go into the app parameter of URLFactory URLs, and ResultCode values
 * are compared with error_code.
 */
package com.garnevex.common.constant;

/**
 * 接口常量
 */
public class HttpConstant {

    /**
     * 请求所属的应用
     */
    public static class App {
        public static final String QIMIAO = "qimiao";
        public static final String YOUJI = "youji";
    }

    /**
     * 接口返回的 error_code
     */
    public static class ResultCode {
        public static final int OK = 0;
        /** 没有数据（空页） */
        public static final int DATA_NULL = 1;
        /** 重复操作（已收藏 / 未收藏） */
        public static final int REPEAT = 2;
    }
}
