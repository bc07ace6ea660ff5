/*
 * Turns events from another user's profile screen into dispatched states and message effects. A
 * CheckUserInfo event should come first, because it reads the target id from the intent into
 * userId, which the follow and unfollow paths later read back. The same event refreshes the
 * signed-in profile to set isSelf, and fetches the target's info from the API. Successful
 * responses become states, while unsuccessful bodies or repository failures become effects.
 */
package com.daltavia.future.me.activity.other

import androidx.lifecycle.MutableLiveData
import com.daltavia.component.FosViewModel
import com.daltavia.component.repository.future.fans.FansRepository
import com.daltavia.component.repository.future.user.FosUserRepository
import com.daltavia.kit.component.base.flow.MessageEffect
import com.daltavia.kit.network.data.livedata.Event
import com.daltavia.module.api.ApiService
import com.daltavia.module.api.constants.FansType
import com.daltavia.signsdk.FosCode
import com.daltavia.signsdk.api.data.ProfileData
import com.daltavia.signsdk.callback.OnFosProfileCallback
import org.koin.java.KoinJavaComponent

class OtherInfoViewModel : FosViewModel<OtherInfoEvent, OtherInfoState>() {

    /**
     * Koin's inject is lazy, so each dependency is resolved only when a handler first uses it.
     */
    private val fansRepository: FansRepository by KoinJavaComponent.inject(FansRepository::class.java)
    private val apiService: ApiService by KoinJavaComponent.inject(ApiService::class.java)
    private val fosUserRepository: FosUserRepository by KoinJavaComponent.inject(FosUserRepository::class.java)
    /**
     * Set only from the profile callback: true when the signed-in profile id equals the target id,
     * false when the ids differ or the profile data is null.
     */
    val isSelf = MutableLiveData<Boolean>()
    /**
     * follow() reads the stored id back through getData() to know whom to follow or unfollow.
     */
    val userId = MutableLiveData<Event<String>>()

    /**
     * Each check is for a different sealed subtype, so at most one handler runs for each event.
     */
    override suspend fun onHandleEvent(event: OtherInfoEvent) {
        if (event is OtherInfoEvent.CheckUserInfo) {
            checkSelf(event)
        }
        if (event is OtherInfoEvent.CancelFollowUser) {
            follow(false)
        }
        if (event is OtherInfoEvent.FollowUser) {
            follow(true)
        }
        if (event is OtherInfoEvent.BlockUserAllVideos){
            blockUserAllVideos(event)
        }
    }

    private suspend fun checkSelf(event: OtherInfoEvent.CheckUserInfo) {
        // A missing extra gives an empty id rather than null.
        val otherUserId = if(event.intent.hasExtra("targetUsers")){
            event.intent.getStringExtra("targetUsers").toString()
        }else{
            ""
        }
        // Stored before any request starts, so that later follow events target this user.
        userId.value = Event(otherUserId)
        fosUserRepository.refreshProfile(object : OnFosProfileCallback {
            override fun onResult(fosCode: FosCode, data: ProfileData?) {
                isSelf.value = (data?.id == otherUserId)
            }
        })
        // Only a success callback is given; a body whose isSuccess is false is shown as a message
        // effect carrying the server's message.
        apiService.meApi.getUserInfoById(otherUserId).callApi(
            success = {
                if (it.body.isSuccess) {
                    dispatchState(OtherInfoState.GetUserInfo(it.body))
                } else {
                    dispatchEffect(MessageEffect(it.body.message))
                }
            })
    }

    private suspend fun follow(isFollow: Boolean) {
        // Falls back to an empty id when no CheckUserInfo event has stored one yet.
        val targetId = userId.value?.getData() ?: ""
        if (isFollow) {
            // On success a state is dispatched; the failure value is passed straight through as an
            // effect.
            fansRepository.followUser(
                targetId,
                FansType.FOLLOW,
                {
                    dispatchState(OtherInfoState.FollowUser)
                },
                {
                    dispatchEffect(it)
                })
        } else {
            fansRepository.cancelFollowUser(
                targetId,
                {
                    dispatchState(OtherInfoState.CancelFollowUser)
                },
                {
                    dispatchEffect(it)
                })
        }
    }

    private suspend fun blockUserAllVideos(event: OtherInfoEvent.BlockUserAllVideos){
        // The block flag travels as a string, so isblock = true is sent as "true".
        apiService.meApi.blockUserAllVideos(event.userid,event.isblock.toString()).callApi(
            success = {
                if (it.body.isSuccess) {
                    dispatchState(OtherInfoState.BlockUserAllVideosUiState(it.body))
                } else {
                    dispatchEffect(MessageEffect(it.body.message))
                }
            })
    }

    companion object {
        private const val TAG = "OtherInfoViewModel"
    }
}
