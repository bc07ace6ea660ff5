/*
 * Turns report events into repository calls: GetReportVideoList loads the reason list and
 * publishes it as a state, and ReportVideo submits a report and publishes a success state.
 * Failures from either call are passed on as effects, and other events are ignored.
 */
package com.daltavia.future.home.fragment.report

import com.daltavia.component.FosViewModel
import com.daltavia.component.repository.future.fans.FansRepository
import org.koin.java.KoinJavaComponent

class ReportViewModel : FosViewModel<ReportEvent, ReportState>() {
    companion object {
        /**
         * Lives in the companion object, so every instance of this view model shares it, and Koin
         * resolves it on first use.
         */
        private val fansRepository: FansRepository by KoinJavaComponent.inject(FansRepository::class.java)
        private const val TAG = "ReportViewModel"
    }

    override suspend fun onHandleEvent(event: ReportEvent) {
        when (event) {
            is ReportEvent.GetReportVideoList -> {
                getReportList()
            }

            is ReportEvent.ReportVideo -> {
                reportVideo(event.id, event.reason, event.imgUrls)
            }

            else -> {}
        }
    }

    private suspend fun getReportList() {
        fansRepository.getReportVideoList({
            dispatchState(ReportState.GetReportVideoListUiState(it.body))
        }, {
            dispatchEffect(it)
        })
    }

    private suspend fun reportVideo(id: String, reason: String, imgUrls: String) {
        fansRepository.reportVideo(id, reason, imgUrls, {
            dispatchState(ReportState.ReportVideoUiState)
        }, {
            dispatchEffect(it)
        })
    }
}
