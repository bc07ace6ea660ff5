/*
 * Stand-in for Firebase App Check (com.google.firebase:firebase-appcheck and
 * firebase-appcheck-safetynet, not served by Maven Central).
 * The Kotlin extension on the ktx Firebase object.
 */
package com.google.firebase.appcheck.ktx

import com.google.firebase.appcheck.FirebaseAppCheck
import com.google.firebase.ktx.Firebase

val Firebase.appCheck: FirebaseAppCheck
    get() = FirebaseAppCheck.getInstance()
