package com.daltavia.future.home.fragment.media_page

import com.daltavia.kit.component.base.flow.UiEvent
import com.daltavia.module.api.data.video.FutureVideoData

/**
 * 视频页事件
 */
sealed interface MediaPageEvent : UiEvent {

    // 检查数据源
    object CheckDataSource : MediaPageEvent

    // 获取视频
    data class FetchSource(val isFirst: Boolean) : MediaPageEvent

    // 删除视频
    data class DeleteVideo(val data: FutureVideoData) : MediaPageEvent

    // 分享视频
    data class ShareVideo(val videoId: String, val userId: String) : MediaPageEvent
}
