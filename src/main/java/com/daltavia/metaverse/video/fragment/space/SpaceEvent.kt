package com.daltavia.metaverse.video.fragment.space

import com.daltavia.kit.component.base.flow.UiEvent

sealed interface SpaceEvent: UiEvent {

    /**
     * 根据视频类型获取视频
     * @param type 视频类型
     */
    data class GetVideoByType(val type: Int, val page: Int, val pageSize: Int) : SpaceEvent

    /**
     * 获取推荐视频
     * @param page  页码
     * @param pageSize  每页数量
     */
    data class GetRecommendVideos(val page: Int, val pageSize: Int) : SpaceEvent
    object GetReportReason : SpaceEvent

    /**
     * id is the video being reported; msg is the reason text chosen from the GetReportReason list.
     */
    data class GetReportVideo(val id: String, val msg: String) : SpaceEvent
}
