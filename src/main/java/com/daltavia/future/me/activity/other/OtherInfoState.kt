/*
 * States the view model dispatches only after successful requests: the follow states carry no
 * data, while the user-info and block states wrap the server's response body for the view to read.
 */
package com.daltavia.future.me.activity.other

import com.daltavia.kit.component.base.flow.UiState
import com.daltavia.kit.network.result.FosNullResult
import com.daltavia.module.api.result.video.OtherUserInfoResult

sealed interface OtherInfoState : UiState {
    object FollowUser : OtherInfoState
    object CancelFollowUser : OtherInfoState
    data class GetUserInfo(val data: OtherUserInfoResult) : OtherInfoState
    data class BlockUserAllVideosUiState(val data: FosNullResult) : OtherInfoState
}
