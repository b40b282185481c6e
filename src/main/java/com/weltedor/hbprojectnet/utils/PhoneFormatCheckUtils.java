package com.weltedor.hbprojectnet.utils;

/**
 * Checks that a phone number has the form of a mainland mobile number: 11 digits, "1" then 3-9.
 */
public class PhoneFormatCheckUtils {

    public static boolean isPhoneLegal(String str) {
        return str != null && str.matches("1[3-9]\\d{9}");
    }
}
