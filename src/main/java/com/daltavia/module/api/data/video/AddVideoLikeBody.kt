/*
 * Holds an id, an isFirstReview flag and an integer type under identical JSON keys.
 */
package com.daltavia.module.api.data.video

import com.google.gson.annotations.SerializedName

data class AddVideoLikeBody(
    @SerializedName("id")
    val id: String,

    @SerializedName("isFirstReview")
    val isFirstReview: Boolean,

    @SerializedName("type")
    val type: Int,
)
