package com.daltavia.future.home.fragment.shortvideo

import com.daltavia.kit.component.base.flow.UiEvent
import com.daltavia.module.api.data.video.FutureVideoData

/**
 * 短视频事件
 */
sealed interface ShortVideoEvent : UiEvent {

    // 删除视频
    data class DeleteVideo(
        val data: FutureVideoData
    ) : ShortVideoEvent

    /**
     * 分享视频
     */
    data class ShareVideo(
        val videoId: String,
        val userId: String
    ) : ShortVideoEvent

}
