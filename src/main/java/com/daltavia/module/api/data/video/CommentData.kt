/*
 * Holds one comment on a video as Gson parses it, with each property bound to a capitalized JSON
 * key through @SerializedName. The avatar, reply-target name, content and mode fields may be null.
 */
package com.daltavia.module.api.data.video

import com.google.gson.annotations.SerializedName

/**
 * Only likeCount, commentsCount and isLike are var, so those three can be changed on the same
 * instance after parsing. Every other property stays fixed once the object is built.
 */
data class CommentData(
    @SerializedName("Id")
    val id: String,
    @SerializedName("VideoCommentsId")
    val videoCommentsId: String,
    @SerializedName("UserId")
    val userId: String,
    @SerializedName("CreateTimeTamp")
    val createTimeTamp: Long,
    @SerializedName("UserHeadImg")
    val userHeadImg: String?,
    @SerializedName("UserName")
    val userName: String,
    @SerializedName("ToUserName")
    val toUserName: String?,
    @SerializedName("VideoId")
    val videoId: String,
    @SerializedName("Content")
    val content: String?,
    @SerializedName("Address")
    val address: String,
    @SerializedName("UserMod")
    val userMod: String? = null,
    @SerializedName("LikeCount")
    var likeCount: Int = 0,
    @SerializedName("CommentsCount")
    var commentsCount: Int = 0,
    @SerializedName("CreateTime")
    val createTime: String? = "",
    @SerializedName("IsAuthor")
    val isAuthor: Boolean,
    @SerializedName("IsHide")
    val isHide: Boolean = false,
    @SerializedName("IsLike")
    var isLike: Boolean = false,
)
