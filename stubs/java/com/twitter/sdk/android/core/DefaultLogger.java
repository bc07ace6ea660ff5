/*
 * Stand-in for the Twitter Kit SDK (com.twitter.sdk.android:twitter-core, retired and not served
 * by Maven Central).
 * Writes SDK messages at or above the given level to logcat.
 */
package com.twitter.sdk.android.core;

import android.util.Log;

public class DefaultLogger implements Logger {
    private final int level;

    public DefaultLogger(int level) {
        this.level = level;
    }

    @Override
    public void log(int priority, String tag, String message) {
        if (priority >= level) Log.println(priority, tag, message);
    }
}
