/*
 * Carries the parsed body of a successful reply and its request url.
 */
package com.daltavia.kit.network

class ApiSuccessResponse<T>(
    val body: T,
    url: String? = null
) : ApiResponse<T>(url) {
    override fun toString(): String {
        return "ApiSuccessResponse(body=$body, url=$url)"
    }
}
