/*
 * Client side of the provider link, without observing. It holds the Context weakly and gives
 * subclasses scoped access to the provider at providerUri, plus an existence probe.
 */
package com.daltavia.signsdk.owner

import android.content.ContentProviderClient
import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.util.Log
import java.lang.ref.WeakReference

/**
 * Resolver 是跨进程通讯的客户端
 */
abstract class FosResolver(context: Context) {
    companion object {
        private const val TAG = "AbstractFosResolver"
    }

    private val weakReference: WeakReference<Context> = WeakReference(context)

    abstract val providerUri: Uri

    val context: Context?
        get() = weakReference.get()

    val contentResolver: ContentResolver?
        get() = context?.contentResolver


    /**
     * @param block 只能保证AutoClose， 不能保证是否执行的成功
     * @return void or Bundle or value
     */
    fun <R> useProvider(block: (ContentProviderClient) -> R): R? = run {
        // Returns null without running block if the context is gone or no provider answers
        // providerUri.
        val client = contentResolver?.acquireContentProviderClient(providerUri) ?: return null
        // Exceptions from block are logged and become null, and the finally always closes the
        // client while ignoring close failures. Throwables that are not Exceptions still
        // propagate.
        try {
            block(client)
        } catch (e: Exception) {
            Log.e(TAG, "useProvider: ", e)
            null
        } finally {
            try {
                client.close()
            } catch (_: Exception) {

            }
        }
    }

    /**
     * Probe that acquires a client and closes it; failures are logged and answered with false.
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
}
