/*
 * Turns screen events into repository calls and publishes the results as UI states or message
 * effects. GetAppList fetches apps for a label, then emits the list on success or the server
 * message otherwise. GetDownAppIncr reports a download and emits an acknowledgement when data
 * comes back.
 */
package com.daltavia.future.play.fragment.app

import com.daltavia.component.FosViewModel
import com.daltavia.future.play.repository.RecommendAppRepository
import com.daltavia.kit.component.base.flow.MessageEffect
import com.daltavia.kit.network.ApiSuccessResponse
import com.daltavia.module.api.result.play.DownAppIncrResult
import com.daltavia.module.api.result.play.RecommendAppResult
import org.koin.java.KoinJavaComponent.inject

class RecommendAppViewModel : FosViewModel<RecommendAppEvent, RecommendAppUiState>() {
    companion object {
        private const val TAG = "RecommendAppViewModel"
    }

    /**
     * Koin resolves this lazily on first use, so the repository must be registered before any
     * event is handled.
     */
    private val appRepository by inject<RecommendAppRepository>(RecommendAppRepository::class.java)

    override suspend fun onHandleEvent(event: RecommendAppEvent) {
        when (event) {
            is RecommendAppEvent.GetDownAppIncr -> {
                callApiDownAppIncr(event)
            }

            is RecommendAppEvent.GetEdition -> {
            }

            is RecommendAppEvent.GetAppList -> {
                callApiGetAppList(event)
            }
        }
    }

    private suspend fun callApiGetAppList(event: RecommendAppEvent.GetAppList) {
        // Only responses that reach callApi's success block are handled here; within them, the
        // body's isSuccess flag chooses between a list state and a message effect.
        appRepository.getAppList(
            event.labelId,
        ).callApi { response: ApiSuccessResponse<RecommendAppResult> ->
            if (response.body.isSuccess) {
                dispatchState(
                    RecommendAppUiState.GetAppList(
                        response.body.data,
                    ),
                )
            } else {
                dispatchEffect(
                    MessageEffect(
                        response.body.message,
                    ),
                )
            }
        }
    }

    private suspend fun callApiDownAppIncr(event: RecommendAppEvent.GetDownAppIncr) {
        appRepository.getDownAppIncr(
            event.appId,
        ).callApi { response: ApiSuccessResponse<DownAppIncrResult> ->
            if (!response.body.data.isNullOrEmpty()) {
                // Sent only when the response data is neither null nor empty; otherwise nothing is
                // emitted.
                dispatchState(
                    RecommendAppUiState.GetDownAppIncr,
                )
            }
        }
    }
}
