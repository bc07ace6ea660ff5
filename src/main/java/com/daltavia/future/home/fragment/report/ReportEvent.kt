/*
 * Events the report view model receives: load the reason list, or submit a report with an id, a
 * reason and image URLs.
 */
package com.daltavia.future.home.fragment.report

import com.daltavia.kit.component.base.flow.UiEvent

interface ReportEvent : UiEvent {

    /**
     * 获取举报列表
     */
    object GetReportVideoList : ReportEvent

    /**
     * 举报视频
     */
    data class ReportVideo(val id: String, val reason: String, val imgUrls: String) : ReportEvent
}
