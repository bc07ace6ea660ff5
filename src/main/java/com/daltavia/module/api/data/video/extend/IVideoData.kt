/*
 * Describes a video record as properties; only likes, collectCount, isCollect, isLike and vodId
 * are var, so implementations must allow changing them in place.
 */
package com.daltavia.module.api.data.video.extend

interface IVideoData {
    val id: String
    val type: Int
    val title: String
    val coverImg: String
    val videoCoverImg: String
    val videoUrl: String
    val createtimeTs: Long
    val userId: String
    val approveStatus: Int

    /**
     * Nothing links a count to its flag; code flipping isLike or isCollect must update likes or
     * collectCount itself.
     */
    var likes: Int
    val commentsCount: Int
    var collectCount: Int
    var isCollect: Boolean
    var isLike: Boolean

    val isDelete: Boolean
    val shareCount: Int
    val numViews: Int
    val reportReason: String
    val isReport: Int
    val collectionId : String
    val collectionName : String
    val formatType : Int
    val userName : String
    val nickname : String
    val userHeadimg : String
    val isPublic: Boolean
    val isCarousel: Boolean
    val ivId: String
    val canDownload: Boolean
    var vodId: String
}
