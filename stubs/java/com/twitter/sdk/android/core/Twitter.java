/*
 * Stand-in for the Twitter Kit SDK (com.twitter.sdk.android:twitter-core, retired and not served
 * by Maven Central).
 * Keeps the configuration the app initialises it with; sign-in itself goes through Firebase.
 */
package com.twitter.sdk.android.core;

public class Twitter {
    private static volatile TwitterConfig config;

    public static void initialize(TwitterConfig twitterConfig) {
        config = twitterConfig;
    }
}
