/*
 * Envelope for one result; check error_code against HttpConstant.ResultCode before reading data.
 */
package com.garnevex.common.bean;

/**
 * 接口返回的单个对象
 */
public class JsonData<T> {
    public int error_code;
    public String error_msg;
    public T data;
}
