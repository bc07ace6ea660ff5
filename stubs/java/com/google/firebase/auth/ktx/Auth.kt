/*
 * Stand-in for Firebase Authentication (com.google.firebase:firebase-auth, not served by Maven
 * Central). There is no Firebase sign-in service here: the Kotlin extension on the ktx Firebase object.
 */
package com.google.firebase.auth.ktx

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.ktx.Firebase

val Firebase.auth: FirebaseAuth
    get() = FirebaseAuth.getInstance()
