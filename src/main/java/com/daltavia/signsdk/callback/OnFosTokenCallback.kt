/*
 * Declares one argument-free notification, onLogout, that every implementer must provide.
 */
package com.daltavia.signsdk.callback

interface OnFosTokenCallback {
    fun onLogout()
}
