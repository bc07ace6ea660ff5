/*
 * Defines the closed set of UI states for the collection screen, where each case either carries
 * loaded data or, as a payload-free object, only marks that something happened. Most data cases
 * hold nullable values, so consumers must handle null.
 */
package com.daltavia.metaverse.video.activity.collection

import com.daltavia.kit.component.base.flow.UiState
import com.daltavia.module.api.data.video.ReleaseCollectionData
import com.daltavia.module.api.data.video.UserCollection
import com.daltavia.module.api.data.video.UserVideo
import com.daltavia.module.api.result.video.ReportVideoResult

/**
 * Sealed, so a when over these states can be exhaustive without an else branch.
 */
sealed interface CollectionUiState : UiState {
    data class GetMyVideosByCollectionId(
        val data:UserCollection?,
        val list:List<UserVideo>?
    ) : CollectionUiState
    object GetDeleteVideo : CollectionUiState
    data class GetUserCollectionInfo(
        val list:List<ReleaseCollectionData>?
    ) : CollectionUiState
    object GetChangeVideoCollection : CollectionUiState
    /**
     * Unlike the other data-carrying cases, its payload is non-null.
     */
    data class GetVideoPublic(
        val data: ReportVideoResult
    ) : CollectionUiState
    object GetRemoveVideoFromCollection : CollectionUiState
    data class GetReportReason(
        val list:List<String>?
    ) : CollectionUiState
    data class GetReportVideo(
        val data: String?
    ) : CollectionUiState
}
