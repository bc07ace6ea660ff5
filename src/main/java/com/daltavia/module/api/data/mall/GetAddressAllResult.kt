/*
 * Implements FosResult with a list of AddressDetailData as its payload, plus message, count and
 * code.
 */
package com.daltavia.module.api.data.mall

import com.daltavia.kit.network.result.FosResult

data class GetAddressAllResult(
    override val message: String?,
    override val count: Int,
    override val data: List<AddressDetailData>?,
    override val code: Int
) : FosResult<List<AddressDetailData>>
