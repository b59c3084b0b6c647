package com.tencent.tauth;

/**
 * Stand-in for the QQ SDK's UiError.
 */
public class UiError {
}
