/*
 * Turns share events into FansRepository calls and exposes the repository's friend list as
 * LiveData. Share results come back through callbacks: failures go out as effects, success as the
 * ShareSuccess state.
 */
package com.daltavia.future.home.fragment.share

import com.daltavia.component.FosViewModel
import com.daltavia.component.repository.future.fans.FansRepository
import com.daltavia.kit.network.extends_.asLiveData

import org.koin.java.KoinJavaComponent

class ShareVideoModel : FosViewModel<ShareEvent, ShareState>() {

    companion object {
        private const val TAG = "ShareVideoModel"
    }

    private val fansRepository: FansRepository by KoinJavaComponent.inject(FansRepository::class.java)

    /**
     * Converted from the injected repository's friendList when the view model is constructed.
     */
    val friendList = fansRepository.friendList.asLiveData()

    /**
     * GetFans passes a no-op callback, so nothing is dispatched from here when fans load.
     */
    override suspend fun onHandleEvent(event: ShareEvent) {
        when (event) {
            is ShareEvent.ShareVideo -> fansRepository.shareVideo(
                event.videoId,
                event.userid,
                this::dispatchEffect,
                { dispatchState(ShareState.ShareSuccess) }
            )
            is ShareEvent.GetFans -> fansRepository.fetchFansList(
                event.type,
                {  }
            )
        }
    }

    fun copyFriendList() = fansRepository.copyFriend()

}
