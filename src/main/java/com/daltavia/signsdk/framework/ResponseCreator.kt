/*
 * Converts a Retrofit response into an ApiResponse outcome. A 2xx with a body becomes success, and
 * a 2xx without one becomes empty. Any other status becomes an error whose throwable message is
 * the error body text. None of the results records a URL.
 */
package com.daltavia.signsdk.framework

import retrofit2.Response

object ResponseCreator {

    fun <T> create(response: Response<T>): ApiResponse<T> {
        return when {
            response.isSuccessful && response.body() != null -> {
                createSuccess(response.body()!!)
            }
            response.isSuccessful && response.body() == null -> {
                createEmpty()
            }
            else -> {
                // When errorBody is null, the throwable has a null message.
                val throwable = Throwable(response.errorBody()?.string())
                createThrow(throwable)
            }
        }
    }

    private fun <T> createSuccess(body: T): ApiSuccessResponse<T> {
        return ApiSuccessResponse(body)
    }

    private fun <T> createEmpty(): ApiEmptyResponse<T> {
        return ApiEmptyResponse()
    }

    /**
     * Unlike the other builders it is public, and its result keeps the 404 default code.
     */
    fun <T> createThrow(throwable: Throwable): ApiErrorResponse<T> {
        return ApiErrorResponse(throwable)
    }
}
