/*
 * Stand-in for Firebase Authentication (com.google.firebase:firebase-auth, not served by Maven
 * Central). There is no Firebase sign-in service here: a credential to sign in with.
 */
package com.google.firebase.auth;

public abstract class AuthCredential {
    public abstract String getProvider();
}
