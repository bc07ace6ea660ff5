package com.daltavia.module.api.result.mall

import com.daltavia.kit.network.result.FosResult
import com.daltavia.module.api.data.mall.AddressDetailData

/**
 * des:   商城地址信息
 */
data class AddressResult(
    override val message: String?,
    override val count: Int,
    override val data: AddressDetailData?,
    override val code: Int
) :
    FosResult<AddressDetailData>
