/*
 * Implements FosResult with a nullable list of Carousel items, plus message, count and code.
 */
package com.daltavia.module.api.data.mall

import com.daltavia.kit.network.result.FosResult

data class HomeCarouselResult(
    override val message: String?,
    override val count: Int,
    override val data: List<Carousel>?,
    override val code: Int
) : FosResult<List<Carousel>>
