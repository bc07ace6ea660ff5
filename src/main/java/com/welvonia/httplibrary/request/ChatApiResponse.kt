package com.welvonia.httplibrary.request

import com.google.gson.annotations.SerializedName

/**
 * ChatGpt 请求响应 json 对象最外层
 * @property reason String
 * @property error_code Int
 * @property data T 对应 choices
 * @constructor
 */
data class ChatApiResponse<T>(
    @SerializedName("reason") var reason: String,
    @SerializedName("error_code") var error_code: Int,
    @SerializedName("choices") var data: T,
)
