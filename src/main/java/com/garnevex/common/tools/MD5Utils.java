/*
 * Turns a string into the lowercase hex text of its MD5 digest, always 32 characters long.
 */
package com.garnevex.common.tools;

import java.security.MessageDigest;

/**
 * MD5 digests as hex.
 */
public class MD5Utils {

    /** Lowercase hex MD5 of the UTF-8 bytes of s. */
    public static String getMD5Lower(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            // Masking with 0xff keeps a negative byte from sign-extending, so each byte gives
            // exactly two hex digits.
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8")))
                sb.append(String.format("%02x", b & 0xff));
            return sb.toString();
        } catch (Exception e) {
            // A null s fails at getBytes and is rethrown here unchecked.
            throw new RuntimeException(e);
        }
    }
}
