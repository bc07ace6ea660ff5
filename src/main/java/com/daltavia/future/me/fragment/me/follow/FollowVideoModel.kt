/*
 * Drives the follow, fans and friends lists. onHandleEvent forwards follow, unfollow and list-load
 * events to the Koin-injected fans repository and relays its effects through dispatchEffect. The
 * repository's three list streams are turned into LiveData, and getFansSource picks one of them by
 * type. filterFans reads the latest value of that list and dispatches a FilterFans state, so it
 * only sees data that has already loaded.
 */
package com.daltavia.future.me.fragment.me.follow

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.daltavia.component.FosViewModel
import com.daltavia.component.repository.future.fans.FansRepository
import com.daltavia.kit.network.data.livedata.Event
import com.daltavia.kit.network.extends_.asLiveData
import com.daltavia.module.api.constants.FansType
import com.daltavia.module.api.data.video.GetFansListData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent

class FollowVideoModel : FosViewModel<FollowEvent, FollowState>() {
    companion object {
        private const val TAG = "FollowVideoModel"
    }

    /**
     * Keeps the latest filter job so the next query can cancel it.
     */
    private var filterJob: Job? = null

    private val fansRepository: FansRepository by KoinJavaComponent.inject(FansRepository::class.java)

    /**
     * Converted once when the view model is built, so getFansSource returns the same instance on
     * every call.
     */
    private val followList: LiveData<Event<MutableList<GetFansListData>>> =
        fansRepository.followList.asLiveData()

    private val friendList: LiveData<Event<MutableList<GetFansListData>>> =
        fansRepository.friendList.asLiveData()

    private val fansList: LiveData<Event<MutableList<GetFansListData>>> =
        fansRepository.fansList.asLiveData()

    override suspend fun onHandleEvent(event: FollowEvent) {
        when (event) {
            is FollowEvent.CancelFollowUser -> {
                fansRepository.cancelFollowUser(event.userId, success = { }, dispatchEffect = {
                    dispatchEffect(it)
                })
            }

            is FollowEvent.FollowUser -> {
                fansRepository.followUser(event.userId, event.type, success = { }, dispatchEffect = {
                    dispatchEffect(it)
                })
            }

            is FollowEvent.GetFollowList -> {
                fansRepository.fetchFansList(event.type, dispatchEffect = {
                    dispatchEffect(it)
                })
            }
        }
    }

    /**
     * ALL has no list of its own and throws, so callers must pass FOLLOW, FANS or FRIENDS.
     */
    fun getFansSource(type: FansType): LiveData<Event<MutableList<GetFansListData>>> {
        return when (type) {
            FansType.FOLLOW -> {
                followList
            }

            FansType.FANS -> {
                fansList
            }

            FansType.FRIENDS -> {
                friendList
            }

            FansType.ALL -> {
                throw IllegalArgumentException("粉丝类型异常 $type")
            }
        }
    }

    fun filterFans(text: String, type: FansType) {
        // Cancels any earlier filter job before a new one replaces the reference.
        filterJob?.cancel()
        filterJob = viewModelScope.launch(Dispatchers.IO) {
            // A list that has not loaded yet gives an empty result instead of failing.
            var data = getFansSource(type).value?.getData() ?: mutableListOf()

            val filterText = text.trim()
            if (filterText.isNotEmpty()) {
                // The match ignores case and a null nickname never matches, so the filter "an"
                // over Anna, a null nickname and Bob keeps only Anna.
                data = data.filter { it.nickname?.contains(filterText, true) == true }.toMutableList()
            }

            dispatchState(FollowState.FilterFans(data))
        }
    }
}
