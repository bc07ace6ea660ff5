/*
 * Wraps a response whose payload is a nullable list of BannerNewData, alongside the message, count
 * and code required by FosResult.
 */
package com.daltavia.module.api.result.home

import com.daltavia.kit.network.result.FosResult
import com.daltavia.module.api.data.app.BannerNewData

data class BannerNewResult(
    override val message: String?,
    override val count: Int,
    override val code: Int,
    override val data: List<BannerNewData>?
) :
    FosResult<List<BannerNewData>>
