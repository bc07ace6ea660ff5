/*
 * States the view model emits to SpaceFragment: a page of videos, a list of report reasons, and a
 * report result, any of which may be null.
 */
package com.daltavia.metaverse.video.fragment.space

import com.daltavia.kit.component.base.flow.UiState
import com.daltavia.module.api.data.video.FutureVideoData

sealed interface SpaceUiState : UiState {

    data class GetVideoByType(val list: List<FutureVideoData>?) : SpaceUiState

    /**
     * 获取举报原因
     */
    data class GetReportReason(val list: List<String>?) : SpaceUiState

    /**
     * 举报视频
     */
    data class GetReportVideo(val data: String?) : SpaceUiState
}
