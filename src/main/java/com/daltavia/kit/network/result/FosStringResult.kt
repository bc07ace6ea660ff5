package com.daltavia.kit.network.result

/**
 * Result whose payload is a String; success also requires non-null data.
 */
data class FosStringResult(
    override val message: String?,
    override val count: Int,
    override val code: Int,
    override val data: String?

) : FosResult<String?>
