package com.daltavia.kit.network.result

/**
 * Result whose success depends on the code alone, whatever data holds.
 */
data class FosNullResult(
    override val message: String?,
    override val count: Int,
    override val code: Int,
    override val data: Any?

) : FosResult<Any?>
