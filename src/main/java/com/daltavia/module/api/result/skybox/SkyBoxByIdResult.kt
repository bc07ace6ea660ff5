/*
 * Wraps one SkyBoxByIdData as the data of a FosResult, with message, count and code.
 */
package com.daltavia.module.api.result.skybox

import com.daltavia.kit.network.result.FosResult

/**
 * The data property is nullable, so a result can arrive with no record.
 */
data class SkyBoxByIdResult(
    override val message: String?,
    override val count: Int,
    override val code: Int,
    override val data: SkyBoxByIdData?
) : FosResult<SkyBoxByIdData>
