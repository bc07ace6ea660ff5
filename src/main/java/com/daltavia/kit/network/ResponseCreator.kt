/*
 * Turns a Retrofit reply or a thrown error into one ApiResponse subtype: success with a body,
 * empty success, error with its status code, or network failure for an IOException.
 */
package com.daltavia.kit.network

import java.io.IOException
import retrofit2.Response

object ResponseCreator {

    fun <T> create(response: Response<T>): ApiResponse<T> {
        val url = response.raw().request.url.toString()
        val body = response.body()
        return when {
            response.isSuccessful && body != null -> ApiSuccessResponse(body, url)
            // A successful status with no parsed body becomes an empty response, not an error.
            response.isSuccessful -> ApiEmptyResponse(url)
            else -> ApiErrorResponse(Throwable(response.errorBody()?.string()), response.code(), url)
        }
    }

    /**
     * An IOException means the server was not reached (or the call was cancelled).
     */
    fun <T> createThrow(throwable: Throwable, code: Int, url: String?): ApiResponse<T> {
        return if (throwable is IOException) {
            NetworkFailResponse(throwable, code, url)
        } else {
            ApiErrorResponse(throwable, code, url)
        }
    }
}
