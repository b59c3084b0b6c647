/*
 * List form of JsonData; error_code is checked against HttpConstant.ResultCode the same way.
 */
package com.garnevex.common.bean;

import java.util.ArrayList;

/**
 * 接口返回的一页列表，count 为总数
 */
public class JsonListData<T> {
    public int error_code;
    public String error_msg;
    public ArrayList<T> data;
    public int count;
}
