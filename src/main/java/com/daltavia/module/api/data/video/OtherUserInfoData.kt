/*
 * Gson model of another user's profile, where every field is nullable, so absent or null JSON
 * values read as null. Counters and flags such as has_follow and isblock come straight from the
 * server response.
 */
package com.daltavia.module.api.data.video

import com.google.gson.annotations.SerializedName

/**
 * Because most parameters have no defaults, Gson cannot use a no-arg constructor, so the defaults
 * of universeName and isblock apply only when the class is built in Kotlin; id and isblock are
 * mutable.
 */
data class OtherUserInfoData(
    @SerializedName("id")
    var id: String?,
    @SerializedName("meta_id")
    val meta_id: String?,
    @SerializedName("user_name")
    val user_name: String?,
    @SerializedName("nickname")
    val nickname: String?,
    @SerializedName("sex")
    val sex: Int?,
    @SerializedName("headimg")
    val headimg: String?,
    @SerializedName("ip_address")
    val ip_address: String?,
    @SerializedName("need_improve_info")
    val need_improve_info: Boolean?,
    @SerializedName("grade")
    val grade: Int?,
    @SerializedName("profile")
    val profile: String?,
    @SerializedName("likes_num")
    val likes_num: Int?, // 我赞过谁（点赞作品）
    @SerializedName("followers_num")
    val followers_num: Int?, // 关注
    @SerializedName("friends_num")
    val friends_num: Int?, // 朋友
    @SerializedName("fans_num")
    val fans_num: Int?, // 粉丝
    @SerializedName("has_follow")
    val has_follow: Boolean?,
    @SerializedName("meta_birthday_ts")
    val meta_birthday_ts: String?,
    @SerializedName("universe_name")
    val universeName: String? = "",
    @SerializedName("isblock")
    var isblock: Boolean? = false
)
