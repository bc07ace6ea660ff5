/*
 * The view model turns collection-screen events into repository requests and reports each result
 * as a UI state or a toast effect. onHandleEvent sends each CollectionEvent to one private suspend
 * method. That method calls a CollectionRepository function, then checks the response's data or
 * code inside the callApi block before it dispatches anything. Responses that fail the check
 * mostly produce nothing, so the screen sees no change. GetMyVideosByCollectionId and
 * GetUserVideoByCollection both end in the same GetMyVideosByCollectionId state.
 */
package com.daltavia.metaverse.video.activity.collection

import com.daltavia.component.FosViewModel
import com.daltavia.kit.component.base.flow.ToastEffect
import com.daltavia.metaverse.video.repository.CollectionRepository
import org.koin.java.KoinJavaComponent

class CollectionViewModel : FosViewModel<CollectionEvent, CollectionUiState>() {

    companion object {
        private const val TAG = "CollectionViewModel"
    }

    /**
     * Koin resolves the repository lazily on first access, so it needs a CollectionRepository
     * binding before the first event is handled.
     */
    private val collectionRepository: CollectionRepository by KoinJavaComponent.inject(CollectionRepository::class.java)

    /**
     * Each branch maps one event to one request; GetUserCollectionInfo and GetReportReason carry
     * no arguments, so their calls take none.
     */
    override suspend fun onHandleEvent(event: CollectionEvent) {
        when (event) {
            is CollectionEvent.GetMyVideosByCollectionId -> {
                callApiGetMyVideosByCollection(event)
            }
            is CollectionEvent.GetDeleteVideo -> {
                callApiGetDeleteBrowseHistory(event)
            }
            is CollectionEvent.GetUserCollectionInfo -> {
                callApiGetUserCollectionInfo()
            }
            is CollectionEvent.GetChangeVideoCollection -> {
                callApiGetChangeVideoCollection(event)
            }
            is CollectionEvent.GetVideoPublic -> {
                callApiGetVideoPublic(event)
            }
            is CollectionEvent.GetRemoveVideoFromCollection -> {
                callApiGetRemoveVideoFromCollection(event)
            }
            is CollectionEvent.GetUserVideoByCollection -> {
                callApiGeyUserVideoByCollection(event)
            }
            is CollectionEvent.GetReportReason -> {
                callApiGetSpaceReason()
            }
            is CollectionEvent.GetReportVideo -> {
                callApiGetReportVideo(event)
            }
        }
    }

    private suspend fun callApiGetMyVideosByCollection(
        event: CollectionEvent.GetMyVideosByCollectionId
    ) {
        collectionRepository.getMyVideosByCollectionId(
                event.collectionId,
                event.page,
                event.pageSize
            ).callApi {
            // Only the outer data must be non-null; collection and videos inside it may still be
            // null and are passed on unchanged.
            if (it.body.data != null) {
                dispatchState(
                    CollectionUiState.GetMyVideosByCollectionId(
                        it.body.data?.collection,
                        it.body.data?.videos
                    )
                )
            }
        }
    }

    private suspend fun callApiGetDeleteBrowseHistory(event: CollectionEvent.GetDeleteVideo) {
        collectionRepository.getDeleteVideo(
                event.videoId,
            ).callApi {
            // Only code 200 dispatches; any other code is dropped with no toast, so the UI cannot
            // tell a failure from no reply.
            if (it.body.code == 200) {
                dispatchState(CollectionUiState.GetDeleteVideo)
            }
        }
    }

    private suspend fun callApiGetUserCollectionInfo() {
        collectionRepository.getUserCollectionInfo().callApi {
            // An empty list is treated like null, so a user with no collections never gets a
            // GetUserCollectionInfo state.
            if (it.body.data.isNullOrEmpty().not()) {
                dispatchState(CollectionUiState.GetUserCollectionInfo(it.body.data))
            }
        }
    }

    private suspend fun callApiGetChangeVideoCollection(event: CollectionEvent.GetChangeVideoCollection) {
        collectionRepository.getChangeVideoCollection(
                event.videoId, event.collectionId
            ).callApi {
            if (it.body.code == 200) {
                dispatchState(CollectionUiState.GetChangeVideoCollection)
            }
        }
    }

    private suspend fun callApiGetVideoPublic(event: CollectionEvent.GetVideoPublic) {
        collectionRepository.getUserVideoPublic(
                event.videoId, event.isVisible
            ).callApi { response ->
            if (response.body.code == 200) {
                dispatchState(CollectionUiState.GetVideoPublic(response.body))
            } else {
                // A non-200 code shows the server's message as a toast instead of changing state.
                dispatchEffect(ToastEffect(response.body.message))
            }
        }
    }

    private suspend fun callApiGetRemoveVideoFromCollection(event: CollectionEvent.GetRemoveVideoFromCollection) {
        // Both branches toast the same message, so success and failure differ only in the text,
        // and no state is dispatched to update any list.
        collectionRepository.getRemoveVideoFromCollection(event.videoId).callApi { response ->
            if (response.body.code == 200) {
                dispatchEffect(ToastEffect(response.body.message))
            } else {
                dispatchEffect(ToastEffect(response.body.message))
            }
        }
    }

    private suspend fun callApiGeyUserVideoByCollection(event: CollectionEvent.GetUserVideoByCollection) {
        collectionRepository.getUserVideoByCollection(
                event.collectionId, event.page, event.pageSize
            ).callApi { response ->
            if (response.body.data != null) {
                // This reuses the GetMyVideosByCollectionId state, so observers cannot tell which
                // request produced it.
                dispatchState(CollectionUiState.GetMyVideosByCollectionId(
                    response.body.data?.collection, response.body.data?.videos))
            }
        }
    }

    private suspend fun callApiGetSpaceReason() {
        collectionRepository.getReportReason().callApi {
            // A null or empty reason list returns early, and no state is sent.
            if (it.body.data.isNullOrEmpty()) {
                return@callApi
            }
            // Only each item's reason string is kept, in server order; for example, three items
            // become a list of three strings.
            val data = ArrayList<String>()
            it.body.data?.forEach { item ->
                data.add(item.reason)
            }
            dispatchState(
                CollectionUiState.GetReportReason(
                    data
                )
            )
        }
    }

    private suspend fun callApiGetReportVideo(event: CollectionEvent.GetReportVideo) {
        collectionRepository.getReportVideo(
                event.id,
                event.msg
            ).callApi {
            // Code 200 dispatches the data, 202 shows the server message as a toast, and every
            // other code does nothing.
            if (it.body.code == 200) {
                dispatchState(CollectionUiState.GetReportVideo(it.body.data))
            } else if (it.body.code == 202) {
                dispatchEffect(ToastEffect(it.body.message))
            }
        }
    }
}
