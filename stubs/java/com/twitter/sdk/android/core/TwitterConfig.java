/*
 * Stand-in for the Twitter Kit SDK (com.twitter.sdk.android:twitter-core, retired and not served
 * by Maven Central).
 * The SDK configuration and its builder.
 */
package com.twitter.sdk.android.core;

import android.content.Context;

public class TwitterConfig {
    final Context context;
    final Logger logger;
    final boolean debug;
    final TwitterAuthConfig authConfig;

    private TwitterConfig(Builder b) {
        context = b.context;
        logger = b.logger;
        debug = b.debug;
        authConfig = b.authConfig;
    }

    public static class Builder {
        private final Context context;
        private Logger logger;
        private boolean debug;
        private TwitterAuthConfig authConfig;

        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        /**
         * A null logger is stored as given here, whereas Twitter Kit's builder rejects null with
         * an IllegalArgumentException.
         */
        public Builder logger(Logger logger) {
            this.logger = logger;
            return this;
        }

        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder twitterAuthConfig(TwitterAuthConfig authConfig) {
            this.authConfig = authConfig;
            return this;
        }

        public TwitterConfig build() {
            return new TwitterConfig(this);
        }
    }
}
