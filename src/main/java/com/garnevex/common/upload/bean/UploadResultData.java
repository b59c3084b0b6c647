package com.garnevex.common.upload.bean;

/**
 * The answer to an upload, wrapping its result (named by UploadResultTypeToken).
 */
public class UploadResultData<T> {
}
