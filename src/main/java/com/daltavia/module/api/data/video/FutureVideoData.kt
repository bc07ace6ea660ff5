package com.daltavia.module.api.data.video

import android.os.Parcelable
import com.daltavia.module.api.data.video.extend.IVideoData
import com.daltavia.service.constants.VideoType
import com.daltavia.service.data.future.FutureSendUnityData
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One video of a feed, a user's list or a single-video reply. Every field has a default, so a reply
 * that leaves one out still gives a complete item (and FutureVideoData() is an empty one).
 */
@Parcelize
data class FutureVideoData(
    @SerializedName("id") override val id: String = "",
    @SerializedName("iv_id") override val ivId: String = "",
    @SerializedName("title") override val title: String = "",
    @SerializedName("user_id") override val userId: String = "",
    @SerializedName("user_headimg") override val userHeadimg: String = "",
    @SerializedName("user_name") override val userName: String = "",
    @SerializedName("nickname") override val nickname: String = "",
    @SerializedName("approve_status") override val approveStatus: Int = 0,
    @SerializedName("can_download") override val canDownload: Boolean = false,
    @SerializedName("type") override val type: Int = 0,
    @SerializedName("collect_count") override var collectCount: Int = 0,
    @SerializedName("collection_id") override val collectionId: String = "",
    @SerializedName("collection_name") override val collectionName: String = "",
    @SerializedName("comments_count") override var commentsCount: Int = 0,
    @SerializedName("cover_img") override val coverImg: String = "",
    @SerializedName("video_url") override var videoUrl: String = "",
    @SerializedName("video_cover_img") override val videoCoverImg: String = "",
    @SerializedName("createtime_ts") override val createtimeTs: Long = 0,
    @SerializedName("format_type") override val formatType: Int = 0,
    @SerializedName("is_carousel") override val isCarousel: Boolean = false,
    @SerializedName("is_collect") override var isCollect: Boolean = false,
    @SerializedName("is_like") override var isLike: Boolean = false,
    @SerializedName("likes") override var likes: Int = 0,
    @SerializedName("is_public") override var isPublic: Boolean = true,
    @SerializedName("num_views") override val numViews: Int = 0,
    @SerializedName("is_report") override val isReport: Int = 0,
    @SerializedName("report_reason") override val reportReason: String = "",
    @SerializedName("share_count") override val shareCount: Int = 0,
    @SerializedName("is_deleted") override val isDelete: Boolean = false,
    @SerializedName("vodId") override var vodId: String = "",
    @SerializedName("is_attention") var isAttention: Boolean = false,
) : IVideoData, Parcelable {
    /** What the XR player is sent to open this video: the feed type, its index there and a keyword. */
    fun convertFutureSendUnityData(videoType: VideoType, unitVideoType: Int, unityType: String) =
        FutureSendUnityData(videoType.ordinal, videoIndex = unitVideoType, searchKeyword = unityType, videoInfo = this)
}
