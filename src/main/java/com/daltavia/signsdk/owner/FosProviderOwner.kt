/*
 * Base for components that own a content provider URI. It registers a ContentObserver for
 * providerUri and delivers change callbacks and handler messages to subclasses on the main thread.
 * It also offers short-lived ContentProviderClient access. The Context is held weakly, so once it
 * has been collected, every resolver-based call does nothing or returns null. Subclasses supply
 * providerUri, handleMessage and onDataChange.
 */
package com.daltavia.signsdk.owner

import android.content.ContentProviderClient
import android.content.ContentResolver
import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import com.daltavia.signsdk.FosSignCore
import com.daltavia.signsdk.constants.FosMetaData
import java.lang.ref.WeakReference

abstract class FosProviderOwner(context: Context) {
    companion object{
        private const val TAG = "FosProviderOwner"
    }

    private val weakReference: WeakReference<Context> = WeakReference(context)

    /**
     * Read from FosSignCore metadata on first access, then cached for the lifetime of the object.
     */
    protected val authority: String by lazy {
        FosSignCore.instance.getMetaData(FosMetaData.FOS_PROVIDER.metaName)
    }

    abstract val providerUri: Uri

    /**
     * Bound to the main looper, so handleMessage overrides run on the main thread; the observer
     * below posts its callbacks through this handler too.
     */
    val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            this@FosProviderOwner.handleMessage(msg)
        }
    }

    @Volatile
    private var isObserver: Boolean = false

    /**
     * Because it is built with handler, onChange arrives on the main thread and is passed on as
     * onDataChange with its arguments swapped into that order.
     */
    private val contentObserver: ContentObserver = object : ContentObserver(handler) {
        override fun onChange(selfChange: Boolean, uri: Uri?) {
            super.onChange(selfChange, uri)
            onDataChange(uri, selfChange)
        }
    }

    fun observer(){
        // The flag makes repeated observer calls register only once and makes removeObserver do
        // nothing unless a registration was made.
        if (isObserver) return
        isObserver = true
        // notifyForDescendants is false, so only changes notified on exactly providerUri reach
        // onDataChange, not changes on child URIs.
        contentResolver?.registerContentObserver(providerUri, false, contentObserver)
    }

    fun removeObserver(){
        if (!isObserver) return
        isObserver = false
        contentResolver?.unregisterContentObserver(contentObserver)
    }

    abstract fun handleMessage(message: Message)

    abstract fun onDataChange(uri: Uri?, selfChange: Boolean)

    val context: Context?
        get() = weakReference.get()

    internal val contentResolver: ContentResolver?
        get() = context?.contentResolver

    /**
     * Probes by acquiring a client and closing it at once; a missing provider or any exception,
     * which is logged, gives false. It uses the context passed in, not the weakly held one.
     */
    fun hasProvider(context: Context): Boolean {
        return try {
            val provider = context.contentResolver.acquireContentProviderClient(providerUri)
            if (provider != null) {
                provider.close()
                true
            } else {
                false
            }
        } catch (e: Exception) {
            Log.e(TAG, "hasProvider: ", e)
            false
        }
    }

    /**
     * @param autoClose default true
     * 语法糖
     */
    fun <R> useProvider(autoClose: Boolean = true, block: (ContentProviderClient) -> R): R? = run {
        // Null here means the context was collected or no provider matches providerUri, and block
        // is not run.
        val client = contentResolver?.acquireContentProviderClient(providerUri) ?: return null
        // Any exception from block is caught, so a null result can mean either a failure or a
        // block that returned null.
        val result = kotlin.runCatching {
            block(client)
        }
        // With autoClose false the client stays open, and closing it is left to whatever block did
        // with it; errors from close are ignored.
        if (autoClose) {
            kotlin.runCatching {
                client.close()
            }
        }
        return result.getOrNull()
    }
}
