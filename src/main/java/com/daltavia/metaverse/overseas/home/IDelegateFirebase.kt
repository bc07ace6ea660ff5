/*
 * Declares a single hook for handing over the Firebase token, given a Context.
 */
package com.daltavia.metaverse.overseas.home

import android.content.Context

interface IDelegateFirebase {
    fun delegateFirebaseToken(context: Context)
}
