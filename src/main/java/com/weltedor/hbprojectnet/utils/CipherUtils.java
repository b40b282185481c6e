/*
 * Hashes text with MD5 over its UTF-8 bytes and returns the digest as lowercase hex.
 */
package com.weltedor.hbprojectnet.utils;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class CipherUtils {

    //32 lower-case hex digits
    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            // BigInteger drops leading zero bytes, so %032x pads them back and every result is 32
            // characters long.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
