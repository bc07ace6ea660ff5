/*
 * Holds one fans-list entry, with every field defaulting to an empty string or false.
 */
package com.daltavia.module.api.data.video

import com.google.gson.annotations.SerializedName

/**
 * id, type and isSelect are var, so the selection flag can be flipped on the same instance.
 */
data class GetFansListData(
    @SerializedName("Id")
    var id: String = "",
    @SerializedName("headimg")
    val headimg: String = "",
    @SerializedName("nickname")
    val nickname: String = "",
    @SerializedName("type")
    var type: String = "",
    @SerializedName("is_select")
    var isSelect: Boolean = false
)
