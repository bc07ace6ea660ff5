/*
 * Defines the collection screen's UI events as a sealed set, so a when over CollectionEvent can be
 * exhaustive. The objects carry no data, and the data classes carry the ids, paging values or text
 * that each request needs.
 */
package com.daltavia.metaverse.video.activity.collection

import com.daltavia.kit.component.base.flow.UiEvent

sealed interface CollectionEvent : UiEvent {
    /**
     * ## 相关模块事件
     *
     */
    object GetUserCollectionInfo : CollectionEvent

    /**
     * page and pageSize are passed on as given, with no range check here.
     */
    data class GetUserVideoByCollection(
        val collectionId: String,
        val page: Int,
        val pageSize: Int
    ) : CollectionEvent

    data class GetMyVideosByCollectionId(
        val collectionId: String,
        val page: Int,
        val pageSize: Int
    ) : CollectionEvent

    data class GetVideoPublic(val videoId: String, val isVisible: Boolean) : CollectionEvent

    object GetReportReason : CollectionEvent

    data class GetReportVideo(val id: String, val msg: String) : CollectionEvent

    data class GetRemoveVideoFromCollection(val videoId: String) : CollectionEvent

    data class GetChangeVideoCollection(val videoId: String, val collectionId: String) : CollectionEvent

    data class GetDeleteVideo(val videoId: String) : CollectionEvent
}
