package com.daltavia.kit.network

import java.io.IOException

/**
 * The request never got an answer: no connection, timeout or cancelled call.
 */
class NetworkFailResponse<T>(
    throwable: IOException,
    code: Int,
    url: String? = null
) : ApiErrorResponse<T>(throwable, code, url)
