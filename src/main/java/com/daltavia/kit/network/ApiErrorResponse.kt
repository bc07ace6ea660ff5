package com.daltavia.kit.network

/**
 * An HTTP error status or a failure while reading the response.
 */
open class ApiErrorResponse<T>(
    val throwable: Throwable,
    val code: Int = 404,
    url: String? = null
) : ApiResponse<T>(url) {
    override fun toString(): String {
        return "${javaClass.simpleName}(throwable=$throwable, code=$code, url=$url)"
    }
}
