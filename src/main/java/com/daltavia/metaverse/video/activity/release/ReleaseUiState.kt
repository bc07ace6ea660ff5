/*
 * Mirrors each ReleaseEvent by name with a sealed result state; every state wraps one nullable
 * payload, either a list, a data object or a URL string.
 */
package com.daltavia.metaverse.video.activity.release

import com.daltavia.kit.component.base.flow.UiState
import com.daltavia.module.api.data.video.CreateUserVideoData
import com.daltavia.module.api.data.video.ReleaseCollectionData
import com.daltavia.module.api.result.UserInfoResult

sealed interface ReleaseUiState : UiState {

    /**
     * Readers must handle both a null list and an empty one.
     */
    data class GetUserCollectionInfo(val list: MutableList<ReleaseCollectionData>?) : ReleaseUiState

    data class GetCreateUserVideo(val data: CreateUserVideoData?) : ReleaseUiState

    data class GetUploadVideo(val url: String?) : ReleaseUiState

    data class GetUserInfo(val data: UserInfoResult?) : ReleaseUiState

    data class GetUploadCoverImage(val url: String?) : ReleaseUiState
}
