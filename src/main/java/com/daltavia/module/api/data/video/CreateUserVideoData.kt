/*
 * Describes one user video, mapping snake_case JSON keys such as video_url and num_views onto
 * camelCase properties.
 */
package com.daltavia.module.api.data.video

import com.google.gson.annotations.SerializedName

/**
 * collectionId is typed Any, so Gson fills it with whatever JSON type arrives, and callers must
 * check its type before use.
 */
data class CreateUserVideoData(
    @SerializedName("collection_id")
    val collectionId: Any,
    @SerializedName("createtime_ts")
    val createtimeTs: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("likes")
    val likes: Int,
    @SerializedName("num_views")
    val numViews: Int,
    @SerializedName("title")
    val title: String,
    @SerializedName("type")
    val type: Int,
    @SerializedName("video_url")
    val videoUrl: String
)
