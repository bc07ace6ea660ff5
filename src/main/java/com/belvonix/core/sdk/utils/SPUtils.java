/*
 * Keeps string values in one private SharedPreferences file that each helper reopens from the
 * given Context; put and clear go through apply, so the change is visible in memory at once and is
 * written to disk in the background.
 */
package com.belvonix.core.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's own preferences (the bound device).
 */
public class SPUtils {
    private static final String FILE_NAME = "belvonix_sdk";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static Object get(Context context, String key, String defaultValue) {
        // Yields defaultValue when the key was never stored.
        return prefs(context).getString(key, defaultValue);
    }

    public static boolean contains(Context context, String key) {
        return prefs(context).contains(key);
    }

    public static void clear(Context context) {
        prefs(context).edit().clear().apply();
    }
}
