/*
 * Events the search view model handles: load trending tags, search all content, or increment an
 * app's download count.
 */
package com.daltavia.future.play.activity.search

import com.daltavia.kit.component.base.flow.UiEvent

sealed interface SearchEvent: UiEvent {
    // 热门标签
    object GetEyeHotSearchList: SearchEvent

    // 全局搜索框
    data class GetSearchAll(val searchMsg: String): SearchEvent

    // 应用下载数加1
    data class GetDownAppIncr(val appId: String): SearchEvent
}
