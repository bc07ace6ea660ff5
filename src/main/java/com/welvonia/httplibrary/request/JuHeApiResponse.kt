/*
 * Generic Gson envelope: the JSON "result" field lands in data, beside reason and error_code.
 */
package com.welvonia.httplibrary.request

import com.google.gson.annotations.SerializedName

data class JuHeApiResponse<T>(@SerializedName("reason") var reason: String,
                              @SerializedName("error_code") var error_code: Int,
                              @SerializedName("result") var data: T)
