/*
 * Holds a failed call's throwable and a status code that is 404 unless the caller passes one,
 * which ResponseCreator never does.
 */
package com.daltavia.signsdk.framework

class ApiErrorResponse<T>(
    val throwable: Throwable,
    val code: Int = 404,
    url: String? = null
) : ApiResponse<T>(url) {
    override fun toString(): String {
        return "ApiErrorResponse(throwable=$throwable, code=$code, url=$url)"
    }
}
