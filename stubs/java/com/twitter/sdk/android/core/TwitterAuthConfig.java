/*
 * Stand-in for the Twitter Kit SDK (com.twitter.sdk.android:twitter-core, retired and not served
 * by Maven Central).
 * The app's consumer key and secret.
 */
package com.twitter.sdk.android.core;

public class TwitterAuthConfig {
    private final String consumerKey;
    private final String consumerSecret;

    public TwitterAuthConfig(String consumerKey, String consumerSecret) {
        this.consumerKey = consumerKey;
        this.consumerSecret = consumerSecret;
    }
}
