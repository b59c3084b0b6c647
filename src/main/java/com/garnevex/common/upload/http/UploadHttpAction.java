package com.garnevex.common.upload.http;

/**
 * An upload request (named by UploadResultTypeToken; nothing in the app uploads).
 */
public class UploadHttpAction {
}
