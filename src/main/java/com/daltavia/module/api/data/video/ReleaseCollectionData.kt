/*
 * Gson model of a released collection: cover image, creation timestamp kept as a string, id, title
 * and integer nums.
 */
package com.daltavia.module.api.data.video

import com.google.gson.annotations.SerializedName

data class ReleaseCollectionData(
    @SerializedName("cover_img") val coverImg: String,
    @SerializedName("createtime_ts") val createtimeTs: String,
    @SerializedName("id") val id: String,
    @SerializedName("title") val title: String,
    @SerializedName("nums") val nums: Int,
)
