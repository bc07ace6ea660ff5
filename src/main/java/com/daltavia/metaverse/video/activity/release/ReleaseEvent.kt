/*
 * Lists the release screen's UI events as a sealed set, so a when over ReleaseEvent can cover
 * every case without an else branch.
 */
package com.daltavia.metaverse.video.activity.release

import com.daltavia.kit.component.base.flow.UiEvent
import java.io.File

sealed interface ReleaseEvent : UiEvent {

    object GetUserCollectionInfo : ReleaseEvent

    /**
     * Create takes videoUrl and coverImg as strings, unlike the upload events, which carry File
     * objects.
     */
    data class GetCreateUserVideo(
        val collectionId: String,
        val type: Int,
        val title: String,
        val videoUrl: String,
        val isVisible: Boolean,
        val coverImg: String
    )
        : ReleaseEvent

    data class GetUploadVideo(val video: File, val imgType: Int): ReleaseEvent

    object GetUserInfo : ReleaseEvent

    data class GetUploadCoverImage(val file: File, val imgType: Int): ReleaseEvent
}
