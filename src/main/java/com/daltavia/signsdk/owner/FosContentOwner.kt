/*
 * Routes change notifications for a resolver's provider URI to subclass callbacks on the main
 * thread. The observer is built on a main-looper handler, and both forward to the abstract
 * onDataChange and handleMessage hooks.
 */
package com.daltavia.signsdk.owner

import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Message

internal abstract class FosContentOwner<RESOLVER : FosResolver> {


    abstract val resolver : RESOLVER

    companion object{
        private const val TAG = "AbstractContentOwner"
    }

    abstract fun onDataChange(uri: Uri?,selfChange:Boolean)

    abstract fun handleMessage(message: Message)

    val handler: Handler = object : Handler(Looper.getMainLooper()){
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            this@FosContentOwner.handleMessage(msg)
        }
    }

    private val contentObserver = object : ContentObserver(handler) {
        override fun onChange(selfChange: Boolean, uri: Uri?) {
            super.onChange(selfChange, uri)
            this@FosContentOwner.onDataChange(uri,selfChange)
        }
    }

    fun register() {
        // With notifyForDescendants false, only changes reported for exactly providerUri arrive. A
        // null contentResolver makes register and unregister do nothing.
        resolver.contentResolver?.registerContentObserver(
            resolver.providerUri,
            false,
            contentObserver
        )
    }
    fun unregister() {
        resolver.contentResolver?.unregisterContentObserver(contentObserver)
    }
}
