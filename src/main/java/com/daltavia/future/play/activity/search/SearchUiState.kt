/*
 * States the search view model emits, one per event kind; list states carry response data, typed
 * nullable though only dispatched when non-empty.
 */
package com.daltavia.future.play.activity.search

import com.daltavia.kit.component.base.flow.UiState
import com.daltavia.module.api.data.play.SearchListData
import com.daltavia.module.api.data.play.TrendingSearchData

interface SearchUiState: UiState {
    // 热门标签
    data class GetEyeHotSearchList(val list: List<TrendingSearchData>?): SearchUiState

    // 全局搜索框
    data class GetSearchAll(val list: List<SearchListData>?): SearchUiState

    // 应用下载+1
    object GetDownAppIncr: SearchUiState
}
