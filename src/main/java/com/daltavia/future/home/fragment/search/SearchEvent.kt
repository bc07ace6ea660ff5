/*
 * Events for the search screen: load or clear history, search by key, and page further through
 * results.
 */
package com.daltavia.future.home.fragment.search

import com.daltavia.kit.component.base.flow.UiEvent

sealed interface SearchEvent : UiEvent {
    object FetchSearchHistory : SearchEvent

    object DeleteSearchHistory : SearchEvent

    data class SearchVideo(val key: String) : SearchEvent
    object LoadMoreVideoSearch : SearchEvent
}
