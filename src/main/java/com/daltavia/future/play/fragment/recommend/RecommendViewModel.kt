/*
 * Turns recommendation-screen events into repository calls and publishes each response as UI state
 * or, for one failed edition request, as a message effect. onHandleEvent routes each event type to
 * its own private handler. Each handler awaits its repository call and gives callApi a lambda that
 * reads the response body.
 */
package com.daltavia.future.play.fragment.recommend

import com.daltavia.component.FosViewModel
import com.daltavia.future.play.repository.RecommendRepository
import com.daltavia.kit.component.base.flow.MessageEffect
import com.daltavia.module.api.data.play.GetEditionData
import org.koin.java.KoinJavaComponent
import java.util.HashMap

class RecommendViewModel : FosViewModel<RecommendEvent, RecommendUiState>() {

    companion object {
        private const val TAG = "RecommendViewModel"
    }

    /**
     * The repository is resolved lazily through Koin on first use, not when the view model is
     * built.
     */
    private val recommendRepository by KoinJavaComponent.inject<RecommendRepository>(RecommendRepository::class.java)

    override suspend fun onHandleEvent(event: RecommendEvent) {
        when (event) {
            is RecommendEvent.GetLabelType -> callApiGetLabelType(event)
            is RecommendEvent.GetBanners -> callApiGetBanner(event)
            is RecommendEvent.GetEdition -> callApiGetEdition(event)
            is RecommendEvent.GetDownAppIncr -> callApiDownAppIncr(event)
        }
    }

    private suspend fun callApiGetLabelType(event: RecommendEvent.GetLabelType) {
        recommendRepository.getLabelType().callApi {
            val data = it.body.data
            // When the label list is null, null itself is passed to dispatchState instead of an
            // empty list state.
            dispatchState(data?.let { RecommendUiState.GetUiLabelType(it.toMutableList()) })
        }
    }

    private suspend fun callApiGetBanner(event: RecommendEvent.GetBanners) {
        recommendRepository.getBanners(event.code).callApi {
            dispatchState(RecommendUiState.GetBanners(it.body.data))
        }
    }

    private suspend fun callApiGetEdition(event: RecommendEvent.GetEdition) {
        recommendRepository.getEdition(event.packNameList).callApi {
            if (it.body.isSuccess) {
                val hashMap = HashMap<String, GetEditionData>()
                // A successful response with null data returns from the lambda without dispatching
                // anything.
                val data = it.body.data ?: return@callApi
                // Index editions by their app package name
                for (element in data) {
                    // Duplicate package names keep the last element, so two entries for one
                    // package leave only the later one in the map.
                    hashMap[element.appPackage] = element
                }
                dispatchState(RecommendUiState.GetEdition(hashMap))
            } else {
                // On failure, the body's message is shown as an effect and no state is dispatched.
                dispatchEffect(MessageEffect(it.body.message))
            }
        }
    }

    private suspend fun callApiDownAppIncr(event: RecommendEvent.GetDownAppIncr) {
        recommendRepository.getDownAppIncr(event.appId).callApi {
            // State is dispatched only when data is neither null nor empty; otherwise the response
            // is ignored.
            if (!it.body.data.isNullOrEmpty()) {
                dispatchState(RecommendUiState.GetDownAppIncr)
            }
        }
    }

}
