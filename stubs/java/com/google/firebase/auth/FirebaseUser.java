/*
 * Stand-in for Firebase Authentication (com.google.firebase:firebase-auth, not served by Maven
 * Central). There is no Firebase sign-in service here: a signed-in user.
 */
package com.google.firebase.auth;

public abstract class FirebaseUser {
    public abstract String getUid();
}
