package com.belvonix.core.sdk.utils;

import android.util.Log;

import com.belvonix.core.sdk.config.Config;

/**
 * SDK log: verbose and debug lines only while Config.openLog is on, info and errors always.
 */
public class NoLoLog {
    public static void v(String tag, String msg) {
        if (Config.openLog) Log.v(tag, msg);
    }

    public static void d(String tag, String msg) {
        if (Config.openLog) Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
