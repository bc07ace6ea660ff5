/*
 * Holds a response with a nullable ReportReasonData list and, unlike the two comment-list results,
 * no separate total field.
 */
package com.daltavia.module.api.result.video

import com.daltavia.kit.network.result.FosResult
import com.daltavia.module.api.data.video.ReportReasonData

data class ReportReasonResult(
    override val message: String?,
    override val count: Int,
    override val code: Int,
    override val data: List<ReportReasonData>?
) : FosResult<List<ReportReasonData>>
