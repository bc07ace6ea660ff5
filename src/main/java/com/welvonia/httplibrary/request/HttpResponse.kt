/*
 * Generic Gson envelope: JSON keys resultcode, result and reason fill resultcode, data and reason.
 */
package com.welvonia.httplibrary.request

import com.google.gson.annotations.SerializedName

data class HttpResponse<T>(
    @SerializedName("resultcode")
    var resultcode:Int=0,
    @SerializedName("result")
    var data:T,
    @SerializedName("reason")
    var reason:String=""
)
