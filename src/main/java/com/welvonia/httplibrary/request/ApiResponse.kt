package com.welvonia.httplibrary.request

import com.google.gson.annotations.SerializedName

/**
 * 请求响应 json 对象最外层
 * @property statusCode Int
 * @property data Boolean
 * @property message String
 * @property tValue T
 * @constructor
 */
data class ApiResponse<T>(
    @SerializedName("statusCode") var statusCode: Int,
    @SerializedName("result") var data: Boolean,
    @SerializedName("message") var message: String = "",
    @SerializedName("tValue") var tValue: T,
)
