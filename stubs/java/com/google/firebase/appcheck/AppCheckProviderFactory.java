/*
 * Stand-in for Firebase App Check (com.google.firebase:firebase-appcheck and
 * firebase-appcheck-safetynet, not served by Maven Central).
 * A factory of attestation providers.
 */
package com.google.firebase.appcheck;

public interface AppCheckProviderFactory {
}
