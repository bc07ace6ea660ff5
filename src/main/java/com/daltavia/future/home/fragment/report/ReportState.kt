/*
 * States the view model emits: the loaded reason list, or report success, which makes
 * FutureReportFragment close its activity.
 */
package com.daltavia.future.home.fragment.report

import com.daltavia.kit.component.base.flow.UiState
import com.daltavia.module.api.result.video.ReportVideoReasonListResult

interface ReportState : UiState {
    /**
     * 获取举报列表成功
     */
    data class GetReportVideoListUiState(val data: ReportVideoReasonListResult) : ReportState

    /**
     * 举报成功
     */
    object ReportVideoUiState : ReportState
}
