/*
 * Stand-in for Firebase App Check (com.google.firebase:firebase-appcheck and
 * firebase-appcheck-safetynet, not served by Maven Central).
 * The SafetyNet attestation provider factory; it attests nothing here.
 */
package com.google.firebase.appcheck.safetynet;

import com.google.firebase.appcheck.AppCheckProviderFactory;

public class SafetyNetAppCheckProviderFactory implements AppCheckProviderFactory {
    private static final SafetyNetAppCheckProviderFactory INSTANCE = new SafetyNetAppCheckProviderFactory();

    public static SafetyNetAppCheckProviderFactory getInstance() {
        return INSTANCE;
    }
}
