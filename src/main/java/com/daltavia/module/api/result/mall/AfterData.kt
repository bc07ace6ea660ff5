/*
 * Holds one after-sales record: status and type codes, price, address, line items, images, express
 * details and progress entries.
 */
package com.daltavia.module.api.result.mall

import com.daltavia.module.api.data.mall.Express
import com.daltavia.module.api.data.mall.Progres

/**
 * As a data class, equals, hashCode and copy use every property; the Any-typed fields carry no
 * declared type, so check before casting.
 */
data class AfterData(
    val abbreviation: Any,
    val address: Address,
    val afterDetails: List<AfterDetail>,
    val afterExplain: String,
    val afterGoodReason: String,
    val afterGoodState: String,
    val afterImg: List<AfterImg>,
    val afterPrice: Double,
    val afterSalesNo: String,
    val afterStatus: Int,
    val afterType: Int,
    val createTime: String,
    val deliverName: Any,
    val express: Express,
    val handleTime: Any,
    val orderNo: String,
    val progress: List<Progres>,
    val stampNumber: Any
)
