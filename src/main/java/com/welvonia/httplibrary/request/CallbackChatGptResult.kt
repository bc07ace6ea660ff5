/*
 * Carries an integer result code and optional data; ChatGptRetrofitUtil treats code 0 as success.
 */
package com.welvonia.httplibrary.request

data class CallbackChatGptResult<T>(
    val result: Int,
    val data: T? = null,
)
