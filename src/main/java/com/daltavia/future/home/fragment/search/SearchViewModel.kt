/*
 * Handles the search screen's events. Each non-empty search keyword is recorded in the local
 * search-record table, the history LiveData is refreshed from that table, and the video repository
 * is asked to fetch SEARCH results for the keyword. Results arrive through searchVideo, which
 * comes from the repository, while errors and loading changes are sent out as dispatched effects.
 * The last keyword is kept in this view model so that loadMoreSearch can request more for it,
 * which means a search must happen before loading more does anything.
 */
package com.daltavia.future.home.fragment.search

import androidx.lifecycle.MutableLiveData
import com.daltavia.component.FosViewModel
import com.daltavia.component.extends_.OnRepositoryApiListener
import com.daltavia.component.repository.future.video.FosVideoRepository
import com.daltavia.database.FosDatabaseService
import com.daltavia.database.video.schema.SearchRecordSchema
import com.daltavia.future.home.fragment.search.SearchEvent.DeleteSearchHistory
import com.daltavia.future.home.fragment.search.SearchEvent.FetchSearchHistory
import com.daltavia.future.home.fragment.search.SearchEvent.LoadMoreVideoSearch
import com.daltavia.future.home.fragment.search.SearchEvent.SearchVideo
import com.daltavia.kit.component.base.flow.LoadingEffect
import com.daltavia.kit.component.base.flow.MessageEffect
import com.daltavia.kit.network.ApiSuccessResponse
import com.daltavia.kit.network.data.livedata.Event
import com.daltavia.module.api.result.video.UserVideoResult
import com.daltavia.service.constants.VideoType
import org.koin.java.KoinJavaComponent

class SearchViewModel : FosViewModel<SearchEvent, SearchState>() {

    companion object {
        private const val TAG = "SearchViewModel"
    }

    private val fosVideoRepository: FosVideoRepository by KoinJavaComponent.inject(FosVideoRepository::class.java)

    /**
     * Empty until the first non-empty search; loadMoreSearch reads it to know which keyword to
     * page.
     */
    private var keyword = ""

    val searchVideo = fosVideoRepository.getSource(VideoType.SEARCH)
    val searchHistoryList = MutableLiveData<List<SearchRecordSchema>>()
    val searchEmptyResult = MutableLiveData<Event<Boolean>>()

    override suspend fun onHandleEvent(event: SearchEvent) {
        when (event) {
            DeleteSearchHistory -> deleteSearchHistory()
            FetchSearchHistory -> fetchSearchHistory()
            is SearchVideo -> searchVideo(event)
            LoadMoreVideoSearch -> loadMoreSearch()
        }
    }

    private fun fetchSearchHistory() {
        searchHistoryList.value = FosDatabaseService.instance.getVideoV3().searchRecordDao.getAllRecordSchema()
    }

    private fun deleteSearchHistory() {
        val dao = FosDatabaseService.instance.getVideoV3().searchRecordDao
        dao.deleteTable()
        searchHistoryList.value = arrayListOf()
    }

    private suspend fun searchVideo(event: SearchVideo) {
        // An empty key writes no history, fetches nothing and keeps the previous keyword.
        if (event.key.isEmpty()) return

        keyword = event.key
        val dao = FosDatabaseService.instance.getVideoV3().searchRecordDao
        // Looking up the keyword first keeps one record per keyword, so a repeat search only moves
        // its timestamp instead of adding a duplicate row.
        val schema = dao.checkKeyword(keyword)
        if (schema == null) {
            dao.insert(SearchRecordSchema(
                searchMsg = keyword,
                timestamp = System.currentTimeMillis())
            )
        } else {
            schema.timestamp = System.currentTimeMillis()
            dao.update(schema)
        }

        fetchSearchHistory()

        // The query travels on the shared VideoType.SEARCH value, so it has to be set before
        // fetchVideo; loadMoreSearch sets it again for the same reason.
        VideoType.SEARCH.apiParam = keyword

        // Resets isEnd on any existing search data before the new fetch, and does nothing if there
        // is no data yet.
        fosVideoRepository.futureVideoRepository.searchVideo.value?.data?.isEnd = false
        fosVideoRepository.fetchVideo(VideoType.SEARCH, true, object : OnRepositoryApiListener<UserVideoResult> {
            override suspend fun onApiCallError(message: Int) {
                dispatchEffect(MessageEffect(messageRes = message))
            }

            override suspend fun onLoading(isLoading: Boolean) {
                dispatchEffect(LoadingEffect(isLoading))
            }

            override suspend fun onCompletion(response: ApiSuccessResponse<UserVideoResult>) {
                response.body.data?.apply {
                    // The empty-result flag is posted only when the body carries data, so with
                    // null data no flag is sent.
                    searchEmptyResult.postValue(Event(isEmpty()))
                }

                if (!response.body.isSuccess) {
                    dispatchEffect(MessageEffect(message = response.body.message))
                }
            }
        })
    }

    private suspend fun loadMoreSearch() {
        // Without a prior search there is no keyword to page, so the request is skipped.
        if (keyword.isEmpty()) return

        VideoType.SEARCH.apiParam = keyword
        fosVideoRepository.fetchVideo(VideoType.SEARCH, false, object : OnRepositoryApiListener<UserVideoResult> {
            override suspend fun onApiCallError(message: Int) {
                dispatchEffect(MessageEffect(messageRes = message))
            }

            override suspend fun onLoading(isLoading: Boolean) {
                dispatchEffect(LoadingEffect(isLoading))
            }

            override suspend fun onCompletion(response: ApiSuccessResponse<UserVideoResult>) {
                if (!response.body.isSuccess) {
                    dispatchEffect(MessageEffect(message = response.body.message))
                }
            }
        })
    }
}
