/*
 * Describes one video entry as Gson reads it from JSON, with each property filled from the key in
 * its SerializedName annotation. UserCollectionData holds a list of these next to the
 * UserCollection they belong to, linked by collectionId.
 */
package com.daltavia.module.api.data.video

import com.google.gson.annotations.SerializedName

/**
 * approveStatus, type and isReport arrive as plain Int codes and are kept as sent, while isPublic
 * is read straight as a Boolean.
 */
data class UserVideo(
    @SerializedName("approve_status") val approveStatus: Int,
    @SerializedName("collection_id") val collectionId: String,
    @SerializedName("createtime_ts") val createtimeTs: String,
    @SerializedName("id") val id: String,
    @SerializedName("is_public") val isPublic: Boolean,
    @SerializedName("likes") val likes: Int,
    @SerializedName("num_views") val numViews: Int,
    @SerializedName("title") val title: String,
    @SerializedName("type") val type: Int,
    @SerializedName("user_headimg") val userHeadimg: String,
    @SerializedName("user_name") val userName: String,
    @SerializedName("video_url") val videoUrl: String,
    @SerializedName("video_cover_img") val videoCoverImg: String,
    @SerializedName("nickname") val nickName: String,
    @SerializedName("is_report") val isReport: Int,
)
