/*
 * A text label and its nullable selected flag, mapped by Gson from JSON.
 */
package com.daltavia.future.pointsmall.fragment.classify

import com.google.gson.annotations.SerializedName

data class TextStatusData(
    @SerializedName("text")
    var text: String?,
    //是否选中
    @SerializedName("status")
    var status: Boolean?
)
