/*
 * Stand-in for Firebase Authentication (com.google.firebase:firebase-auth, not served by Maven
 * Central). There is no Firebase sign-in service here: an OAuth provider description (e.g. twitter.com).
 */
package com.google.firebase.auth;

public class OAuthProvider {
    private final String providerId;

    private OAuthProvider(String providerId) {
        this.providerId = providerId;
    }

    public String getProviderId() {
        return providerId;
    }

    public static Builder newBuilder(String providerId) {
        return new Builder(providerId);
    }

    public static class Builder {
        private final String providerId;

        Builder(String providerId) {
            this.providerId = providerId;
        }

        public OAuthProvider build() {
            return new OAuthProvider(providerId);
        }
    }
}
