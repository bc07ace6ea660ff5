/*
 * Stand-in for Firebase App Check (com.google.firebase:firebase-appcheck and
 * firebase-appcheck-safetynet, not served by Maven Central).
 * Keeps the installed provider factory. No attestation service can be reached here, so no App
 * Check token is ever issued.
 */
package com.google.firebase.appcheck;

public class FirebaseAppCheck {
    private static final FirebaseAppCheck INSTANCE = new FirebaseAppCheck();

    private volatile AppCheckProviderFactory factory;

    public static FirebaseAppCheck getInstance() {
        return INSTANCE;
    }

    public void installAppCheckProviderFactory(AppCheckProviderFactory factory) {
        this.factory = factory;
    }
}
