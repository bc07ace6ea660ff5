/*
 * Carries a newly created collection's id, title, cover image and creation timestamp, read from
 * snake_case JSON keys.
 */
package com.daltavia.module.api.data.video

import com.google.gson.annotations.SerializedName

data class CreateCollectionData(
    @SerializedName("cover_img")
    val coverImg: String,
    @SerializedName("createtime_ts")
    val createtimeTs: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("title")
    val title: String
)
