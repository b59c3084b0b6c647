/*
 * URL-encodes text as UTF-8 in form style, so a space becomes a plus sign.
 */
package com.garnevex.common.tools;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * UTF-8 URL encoding.
 */
public class UrlEncoder {

    public static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Every Java runtime supports UTF-8, so this raw-text fallback is not expected to run.
            return s;
        }
    }
}
