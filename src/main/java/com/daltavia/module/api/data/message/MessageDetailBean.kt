package com.daltavia.module.api.data.message

import com.google.gson.annotations.SerializedName

/**
 * When built in Kotlin, every field has a default: empty, zero or false, and
 * msg_type defaults to -1. messageType is a separate field read from "messageType", not derived
 * from msg_type.
 */
data class MessageDetailBean(
    @SerializedName("id")
    val id: String = "",
    @SerializedName("operate_id")
    val operate_id: String = "",
    @SerializedName("nickname")
    val nickname: String = "",
    @SerializedName("head_img")
    val head_img: String = "",
    @SerializedName("video_id") val video_id: String = "",
    @SerializedName("cover_img") val cover_img: String = "",
    @SerializedName("content")
    var content: String = "",
    @SerializedName("title")
    var title: String = "",
    @SerializedName("likes_count")
    var likes_count: Int = 0,
    @SerializedName("is_read")
    var is_read: Boolean = false,
    @SerializedName("is_follow") var is_follow: Boolean = false,
    @SerializedName("is_deleted") val is_deleted: Boolean = false,
    @SerializedName("msg_type") val msg_type: Int = -1,
    @SerializedName("createtime") val createtime: String = "",
    @SerializedName("createtime_ts") val createtime_ts: String = "",
    @SerializedName("hasbeen_follow") val hasbeen_follow: Boolean = false,
    @SerializedName("messageType")
    var messageType: Int = 0,
)
