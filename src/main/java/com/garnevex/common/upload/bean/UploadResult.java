package com.garnevex.common.upload.bean;

/**
 * The result of an upload (named by UploadResultTypeToken; nothing in the app uploads).
 */
public class UploadResult {
}
