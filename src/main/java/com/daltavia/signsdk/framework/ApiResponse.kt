/*
 * Sealed base for the empty, error and success outcomes, so a when over them can be exhaustive.
 */
package com.daltavia.signsdk.framework

sealed class ApiResponse<T>(
    val url: String? = null
) {
    override fun toString(): String {
        return "ApiResponse(url=$url)"
    }
}
