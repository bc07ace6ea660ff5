/*
 * Pairs a result code and a message with optional data, and isSuccess is true only when the code
 * equals 1.
 */
package com.welvonia.httplibrary.request

data class CallbackResult<T>(
    val result: Int,
    @JvmField val msg: String,
    val data: T? = null,
) {
    val isSuccess: Boolean
        get() = result == 1
}
