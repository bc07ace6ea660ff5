/*
 * Defines the requests the user page can raise as one sealed set of events, so a when over them
 * can be exhaustive; each variant carries only the arguments its request needs, and objects stand
 * for requests without arguments.
 */
package com.daltavia.metaverse.video.fragment.user

import com.daltavia.kit.component.base.flow.UiEvent

/**
 * 用户Event
 */
sealed interface UserEvent : UiEvent {

    object GetUserVideoInfo : UserEvent

    /**
     * Paging is given as a page number plus a page size, with no range check made here.
     */
    data class GetUserBrowseHistory(
        val page: Int,
        val pageSize: Int,
    ) : UserEvent


    data class GetUserVideosByType(
        val type: Int,
        val page: Int,
        val pageSize: Int
    ) : UserEvent

    data class GetVideoPublic(
        val videoId: String,
        val isVisible: Boolean
    ) : UserEvent

    data class GetDeleteBrowseHistory(
        val videoId: String
    ) : UserEvent


    data class GetDeleteVideo(
        val videoId: String
    ) : UserEvent

    object GetUserCollectionInfo : UserEvent

    data class GetChangeVideoCollection(
        val videoId: String,
        val collectionId: String
    ) : UserEvent


}
