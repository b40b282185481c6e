package com.weltedor.hbprojectnet.utils;

import com.weltedor.hbprojectnet.MyApplication;

/**
 * JSON strings kept on the device by key.
 */
public class CacheUtils {

    public static String getJson(String key) {
        return MyApplication.prefs().getString(key, null);
    }

    public static void putJson(String key, String json) {
        MyApplication.prefs().edit().putString(key, json).apply();
    }
}
