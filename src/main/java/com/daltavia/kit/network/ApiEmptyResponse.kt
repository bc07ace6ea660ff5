/*
 * A successful HTTP reply that came with no body, plus its url.
 */
package com.daltavia.kit.network

class ApiEmptyResponse<T>(url: String? = null) : ApiResponse<T>(url)
