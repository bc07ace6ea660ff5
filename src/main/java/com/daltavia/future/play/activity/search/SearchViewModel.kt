/*
 * Turns search events into repository calls and publishes a UI state only when the response body
 * holds non-empty data. A null or empty result produces no state from these handlers, so the
 * screen keeps whatever it last showed.
 */
package com.daltavia.future.play.activity.search

import com.daltavia.component.FosViewModel
import com.daltavia.component.repository.future.play.FutureSearchRepository
import org.koin.java.KoinJavaComponent

class SearchViewModel : FosViewModel<SearchEvent, SearchUiState>() {
    /**
     * Resolved lazily from Koin on first access, so the repository binding must exist before the
     * first event arrives.
     */
    private val fosRepository: FutureSearchRepository by KoinJavaComponent.inject(FutureSearchRepository::class.java)

    override suspend fun onHandleEvent(event: SearchEvent) {
        when (event) {
            is SearchEvent.GetEyeHotSearchList -> callApiGetHotSearchList()
            is SearchEvent.GetSearchAll -> callApiGetSearchAll(event)
            is SearchEvent.GetDownAppIncr -> callApiDownAppIncr(event)
        }
    }

    // 热门标签
    private suspend fun callApiGetHotSearchList() {
        fosRepository.getEyeHotSearchList().callApi {
            if (it.body.data.isNullOrEmpty().not()) dispatchState(SearchUiState.GetEyeHotSearchList(it.body.data))
        }
    }

    // 全局搜索框
    private suspend fun callApiGetSearchAll(event: SearchEvent.GetSearchAll) {
        fosRepository.getSearchAll(event.searchMsg).callApi {
            if (it.body.data.isNullOrEmpty().not()) dispatchState(SearchUiState.GetSearchAll(it.body.data))
        }
    }

    // 应用下载+1
    private suspend fun callApiDownAppIncr(event: SearchEvent.GetDownAppIncr) {
        fosRepository.getDownAppIncr(event.appId).callApi {
            // The data is checked only for emptiness; the dispatched increment state carries none
            // of it.
            if (it.body.data.isNullOrEmpty().not()) dispatchState(SearchUiState.GetDownAppIncr)
        }
    }

    companion object {
        private const val TAG = "SearchViewModel"
    }
}
