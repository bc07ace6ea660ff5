/*
 * Defines the results the user page can receive as one sealed set of UI states. Variants with data
 * wrap a returned payload, while objects only signal that an action finished.
 */
package com.daltavia.metaverse.video.fragment.user

import com.daltavia.kit.component.base.flow.UiState
import com.daltavia.module.api.data.video.FutureVideoData
import com.daltavia.module.api.data.video.ReleaseCollectionData
import com.daltavia.module.api.data.video.UserVideoInfoData
import com.daltavia.module.api.result.video.ReportVideoResult

/**
 * 用户页面UI用户状态
 */
sealed interface UserUiState : UiState {

    data class GetUserVideoInfo(val data: UserVideoInfoData) : UserUiState

    /**
     * The list is nullable, so a consumer must handle null as well as an empty list.
     */
    data class GetUserBrowseHistory(val list: List<FutureVideoData>?) : UserUiState

    data class GetVideoByType(val list: List<FutureVideoData>?) : UserUiState

    data class GetVideoPublic(val data: ReportVideoResult) : UserUiState

    object GetDeleteBrowseHistory: UserUiState

    object GetDeleteVideo:UserUiState

    data class GetUserCollectionInfo(val list: List<ReleaseCollectionData>?) : UserUiState

    object GetChangeVideoCollection:UserUiState
}
