/*
 * Turns user-screen events into repository requests and publishes their results. onHandleEvent
 * checks the incoming event's type and calls one private helper. That helper hands the repository
 * request to callApi, together with a lambda that receives the response. The lambda turns the
 * response body into a UserUiState through dispatchState, or into a ToastEffect through
 * dispatchEffect. The view therefore reads results from those streams, not from return values.
 */
package com.daltavia.metaverse.video.fragment.user

import com.daltavia.component.FosViewModel
import com.daltavia.kit.component.base.flow.ToastEffect
import com.daltavia.metaverse.video.fragment.user.UserEvent.*
import com.daltavia.metaverse.video.repository.UserRepository
import org.koin.java.KoinJavaComponent.inject

class UserViewModel: FosViewModel<UserEvent, UserUiState>() {

    /**
     * Koin resolves this lazily, so the lookup happens on first access inside a handler. If no
     * UserRepository definition is registered, that first access throws.
     */
    private val userRepository : UserRepository by inject(UserRepository::class.java)

    companion object {
        private const val TAG = "UserViewModel"
    }

    /**
     * The checks run in order. The first four return right after their call, while the later ones
     * fall through to the remaining checks.
     */
    override suspend fun onHandleEvent(event: UserEvent) {
        if (event is GetUserVideoInfo) {
            callApiGetUserVideoInfo()
            return
        }

        if (event is GetUserVideosByType) {
            callApiGetUserVideosByType(event)
            return
        }

        if (event is GetUserBrowseHistory) {
            callApiGetUserBrowseHistory(event)
            return
        }

        if (event is GetVideoPublic) {
            callApiGetVideoPublic(event)
            return
        }

        if (event is GetDeleteBrowseHistory) {
            callApiGetDeleteBrowseHistory(event)
        }

        if (event is GetDeleteVideo) {
            callApiGetDeleteVideo(event)
        }

        if (event is GetUserCollectionInfo) {
            callApiGetCollectionInfo()
        }

        if (event is GetChangeVideoCollection) {
            callApiGetChangeVideoCollection(event)
        }

    }


    /**
     * A state is emitted only when the body carries data. A null data field produces neither a
     * state nor an effect.
     */
    private suspend fun callApiGetUserVideoInfo() {
        userRepository.getUserVideoInfo().callApi(
            { res ->
                res.body.data?.let { userInfo ->
                    dispatchState(UserUiState.GetUserVideoInfo(userInfo))
                }
            }
        )
    }

    /**
     * The page and pageSize values are forwarded unchanged. The body's data, which may be null,
     * goes straight into the state.
     */
    private suspend fun callApiGetUserBrowseHistory(event: GetUserBrowseHistory) {
        userRepository.getUserBrowseHistory(
                event.page,
                event.pageSize
            ).callApi(
            { res ->
                dispatchState(UserUiState.GetUserBrowseHistory(res.body.data))
            }
        )
    }

    private suspend fun callApiGetUserVideosByType(event: GetUserVideosByType) {
        userRepository.getUserVideosByType(
                event.type,
                event.page,
                event.pageSize
            ).callApi(
            { res ->
                dispatchState(UserUiState.GetVideoByType(res.body.data))
            }
        )
    }

    /**
     * Only a body code of exactly 200 yields the success state, which carries the whole body. For
     * example, a code of 201 or 500 shows the body's message as a toast and emits no state.
     */
    private suspend fun callApiGetVideoPublic(event: GetVideoPublic) {
        userRepository.getUserVideoPublic(
                event.videoId,
                event.isVisible
            ).callApi(
            { res ->
                if (res.body.code == 200) {
                    dispatchState(UserUiState.GetVideoPublic(res.body))
                } else {
                    dispatchEffect(ToastEffect(res.body.message))
                }
            }
        )
    }

    private suspend fun callApiGetDeleteBrowseHistory(event: GetDeleteBrowseHistory) {
        userRepository.getDeleteBrowseHistory(event.videoId).callApi(
            {

            }
        )
    }

    private suspend fun callApiGetDeleteVideo(event: GetDeleteVideo) {
        userRepository.getDeleteVideo(event.videoId).callApi(
            {

            }
        )
    }

    private suspend fun callApiGetCollectionInfo() {
        userRepository.getUserCollectionInfo().callApi(
            { res ->
                dispatchState(UserUiState.GetUserCollectionInfo(res.body.data))
            }
        )
    }

    /**
     * The state carries no payload and the response is ignored. Observers learn only that the
     * response lambda ran, not which collection changed.
     */
    private suspend fun callApiGetChangeVideoCollection(event: GetChangeVideoCollection) {
        userRepository.getChangeVideoCollection(event.videoId, event.collectionId).callApi(
            { res ->
                dispatchState(UserUiState.GetChangeVideoCollection)
            }
        )
    }

}
