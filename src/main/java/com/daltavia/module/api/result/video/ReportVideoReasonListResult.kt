/*
 * Holds a response whose payload is a nullable list of ReportVideoData, with the same four
 * FosResult fields as ReportReasonResult.
 */
package com.daltavia.module.api.result.video

import com.daltavia.kit.network.result.FosResult
import com.daltavia.module.api.data.video.ReportVideoData

data class ReportVideoReasonListResult(
    override val message: String?,
    override val count: Int,
    override val code: Int,
    override val data: List<ReportVideoData>?
) : FosResult<List<ReportVideoData>>
