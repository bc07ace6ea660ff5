/*
 * Turns SpaceEvent inputs into calls on a SpaceRepository obtained through Koin, and turns the
 * replies into SpaceUiState updates or toast effects. onHandleEvent picks one private handler per
 * event type. Each handler passes the event's fields to the repository and checks the response
 * body's code or data inside the callApi callback before dispatching. The handlers share no state
 * apart from the injected repository.
 */
package com.daltavia.metaverse.video.fragment.space

import com.daltavia.component.FosViewModel
import com.daltavia.kit.component.base.flow.ToastEffect
import com.daltavia.kit.network.ApiSuccessResponse
import com.daltavia.metaverse.video.repository.SpaceRepository
import com.daltavia.module.api.result.video.ReportReasonResult
import com.daltavia.module.api.result.video.ReportVideoResult
import com.daltavia.module.api.result.video.SpaceVideoResult
import org.koin.java.KoinJavaComponent

class SpaceViewModel : FosViewModel<SpaceEvent, SpaceUiState>() {

    /**
     * Resolved lazily from Koin on first use, so SpaceRepository must be registered before the
     * first event is handled.
     */
    private val spaceRepository: SpaceRepository by KoinJavaComponent.inject(SpaceRepository::class.java)

    /**
     * Each match returns at once, so only one handler runs per event; a SpaceEvent matching none
     * of the four checks is ignored.
     */
    override suspend fun onHandleEvent(event: SpaceEvent) {
        if (event is SpaceEvent.GetVideoByType) {
            callApiGetVideoByType(event)
            return
        }

        if (event is SpaceEvent.GetRecommendVideos) {
            callApiGetRecommendVideos(event)
            return
        }


        if (event is SpaceEvent.GetReportReason) {
            callApiGetSpaceReason()
            return
        }

        if (event is SpaceEvent.GetReportVideo) {
            callApiGetReportVideo(event)
            return
        }

    }

    private suspend fun callApiGetVideoByType(event: SpaceEvent.GetVideoByType) {
        // Only body codes 200 and 202 are acted on; any other code dispatches neither state nor
        // effect.
        spaceRepository.getVideoByType(
                event.type,
                event.page,
                event.pageSize
            ).callApi { response: ApiSuccessResponse<SpaceVideoResult> ->
            if (response.body.code == 200) {
                dispatchState(SpaceUiState.GetVideoByType(response.body.data))
            } else if (response.body.code == 202) {
                dispatchEffect(ToastEffect("不可举报自己"))
            }
        }
    }

    private suspend fun callApiGetRecommendVideos(event: SpaceEvent.GetRecommendVideos) {
        spaceRepository.getRecommendVideos(
                event.page,
                event.pageSize
            ).callApi { response: ApiSuccessResponse<SpaceVideoResult> ->
            if (response.body.code == 200) {
                // Recommended videos are published under the same GetVideoByType state as typed
                // videos, so observers receive both through one state type.
                dispatchState(SpaceUiState.GetVideoByType(response.body.data))
            } else if (response.body.code == 202) {
                dispatchEffect(ToastEffect("不可举报自己"))
            }
        }
    }


    private suspend fun callApiGetSpaceReason() {
        // A null or empty data list dispatches nothing.
        spaceRepository.getReportReason().callApi { response: ApiSuccessResponse<ReportReasonResult> ->
            response.body.data?.let { reasonStrings->
                if (reasonStrings.isEmpty()) return@callApi
                // Keeps only each entry's reason text in its received order; for example, two
                // entries give a two-string list.
                val listString = ArrayList<String>()
                reasonStrings.forEach {
                    listString.add(it.reason)
                }
                dispatchState(SpaceUiState.GetReportReason(listString))
            }

        }
    }

    private suspend fun callApiGetReportVideo(event: SpaceEvent.GetReportVideo) {
        spaceRepository.getReportVideo(
                event.id,
                event.msg
            ).callApi { response: ApiSuccessResponse<ReportVideoResult> ->
            if (response.body.code == 200) {
                dispatchState(SpaceUiState.GetReportVideo(response.body.data))
            } else if (response.body.code == 202) {
                // Unlike the video fetches, code 202 here shows the server's own message instead
                // of a fixed text.
                dispatchEffect(ToastEffect(response.body.message))
            }
        }
    }


    companion object {
        private const val TAG = "SpaceViewModel"
    }
}
