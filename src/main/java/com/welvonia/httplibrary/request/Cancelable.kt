/*
 * Shared contract for stopping in-flight work, which DownloadCancelable implements for OkHttp
 * calls.
 */
package com.welvonia.httplibrary.request

interface Cancelable {
    fun cancel()
}
