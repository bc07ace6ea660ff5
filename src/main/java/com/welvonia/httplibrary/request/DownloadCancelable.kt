/*
 * Cancels an OkHttp call and then deletes the associated file, when one was given and it exists.
 */
package com.welvonia.httplibrary.request

import java.io.File
import okhttp3.Call

class DownloadCancelable(private val call: Call, private val file: File? = null) : Cancelable {
    override fun cancel() {
        call.cancel()
        file?.let {
            if (it.exists()) {
                it.delete()
            }
        }
    }
}
