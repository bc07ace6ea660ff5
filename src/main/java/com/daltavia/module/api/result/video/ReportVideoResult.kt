/*
 * Carries a plain nullable String as its payload instead of structured data, typed as
 * FosResult<String>.
 */
package com.daltavia.module.api.result.video

import com.daltavia.kit.network.result.FosResult

data class ReportVideoResult(
    override val message: String?,
    override val count: Int,
    override val code: Int,
    override val data: String?
) : FosResult<String>
