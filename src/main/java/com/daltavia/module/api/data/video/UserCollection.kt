/*
 * Gson fills these read-only properties from a collection's JSON object, each taking the value of
 * the snake_case key in its SerializedName annotation.
 */
package com.daltavia.module.api.data.video

import com.google.gson.annotations.SerializedName

/**
 * createtimeTs stays a String, so it is never parsed into a number or date.
 */
data class UserCollection(
    @SerializedName("cover_img") val coverImg: String,
    @SerializedName("createtime_ts") val createtimeTs: String,
    @SerializedName("id") val id: String,
    @SerializedName("likes") val likes: Int,
    @SerializedName("nums") val nums: Int,
    @SerializedName("title") val title: String,
)
