/*
 * Gson-mapped nullable text and status flag, read from JSON keys "text" and "status".
 */
package com.daltavia.future.mall.fragment.classify

import com.google.gson.annotations.SerializedName

data class TextStatusData(
    @SerializedName("text")
    var text: String?,
    @SerializedName("status")
    var status: Boolean?
)
