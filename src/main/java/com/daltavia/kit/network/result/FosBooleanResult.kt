package com.daltavia.kit.network.result

/**
 * Result whose payload is a Boolean; success also requires non-null data.
 */
data class FosBooleanResult(
    override val message: String?,
    override val count: Int,
    override val code: Int,
    override val data: Boolean?
) : FosResult<Boolean?>
