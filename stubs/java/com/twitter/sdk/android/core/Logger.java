/*
 * Stand-in for the Twitter Kit SDK (com.twitter.sdk.android:twitter-core, retired and not served
 * by Maven Central).
 * The SDK's log sink.
 */
package com.twitter.sdk.android.core;

public interface Logger {
    void log(int priority, String tag, String message);
}
