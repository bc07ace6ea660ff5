package com.daltavia.kit.network

/**
 * Sealed, so a when over success, empty, error and network failure needs no else branch.
 */
sealed class ApiResponse<T>(
    val url: String? = null
) {
    override fun toString(): String {
        return "ApiResponse(url=$url)"
    }
}
