/*
 * Holds one video record that Gson fills from JSON and exposes through IVideoData, with each
 * property bound to the key in its @SerializedName rather than to its Kotlin name. Most keys are
 * snake_case, but isOssUpload, uploadFileSchema and vodId use camelCase keys. Besides the
 * interface fields, it carries an OSS upload flag and an UploadFileSchema, so one object describes
 * both a listed video and its upload state.
 */
package com.daltavia.module.api.data.video

import com.daltavia.database.oss.schema.UploadFileSchema
import com.daltavia.module.api.data.video.extend.IVideoData
import com.google.gson.annotations.SerializedName

/**
 * As a data class, equals, hashCode, toString and copy cover every constructor property, the var
 * ones included. Changing likes, isLike, isCollect, collectCount, vodId, isOssUpload or
 * uploadFileSchema in place therefore changes the hash, so an instance must not be mutated while
 * it is a key in a hash-based map or set. isDelete reads the key is_deleted, and isReport is an
 * Int, not a Boolean.
 */
data class UploadVideoData(
    // 视频主键id
    @SerializedName("id") override val id: String,
    // 短视频id
    @SerializedName("iv_id") override val ivId: String,
    // 标题
    @SerializedName("title") override val title: String,
    // 用户id
    @SerializedName("user_id") override val userId: String,
    // 用户头像
    @SerializedName(value = "user_headimg")
    override val userHeadimg: String,
    // 用户名
    @SerializedName("user_name") override val userName: String,
    // 用户昵称
    @SerializedName("nickname") override val nickname: String,
    // 审核状态
    @SerializedName("approve_status") override val approveStatus: Int,
    // 是否可下载
    @SerializedName("can_download") override val canDownload: Boolean,
    // 类型
    @SerializedName("type") override val type: Int,
    // 收藏数量
    @SerializedName("collect_count") override var collectCount: Int,
    // 专辑id
    @SerializedName("collection_id") override val collectionId: String,
    // 专辑名称
    @SerializedName("collection_name") override val collectionName: String,
    // 评论总数
    @SerializedName("comments_count") override val commentsCount: Int,
    // 封面图
    @SerializedName("cover_img") override val coverImg: String,
    // 视频地址
    @SerializedName("video_url") override val videoUrl: String,
    // 视频封面
    @SerializedName("video_cover_img") override val videoCoverImg: String,
    // 创建时间戳
    @SerializedName("createtime_ts") override val createtimeTs: Long,
    // 视频格式类型
    @SerializedName("format_type") override val formatType: Int,
    // 是否是轮播图
    @SerializedName("is_carousel") override val isCarousel: Boolean,
    // 是否已收藏
    @SerializedName("is_collect") override var isCollect: Boolean,
    // 是否已喜欢
    @SerializedName("is_like") override var isLike: Boolean,
    // 喜欢数量
    @SerializedName("likes") override var likes: Int,
    @SerializedName("is_public") override val isPublic: Boolean,
    @SerializedName("num_views") override val numViews: Int,
    // 是否举报
    @SerializedName("is_report") override val isReport: Int,
    // 举报原因
    @SerializedName("report_reason") override val reportReason: String,
    // 分享数量
    @SerializedName("share_count") override val shareCount: Int,

    @SerializedName("isOssUpload")
    var isOssUpload: Boolean = false,

    @SerializedName("uploadFileSchema")
    var uploadFileSchema: UploadFileSchema,

    @SerializedName("is_deleted")
    override val isDelete: Boolean,

    @SerializedName("vodId")
    override var vodId: String
) : IVideoData
