/*
 * Holds one record of fourteen strings plus a nested Express value; as a data class it gets
 * generated equals, hashCode, copy and toString.
 */
package com.daltavia.module.api.data.mall

data class AfterOrders(
    val afterSalesNo: String,
    val afterType: String,
    val orderNo: String,
    val createTime: String,
    val afterStatus: String,
    val handleTime: String,
    val afterPrice: String,
    val afterGoodState: String,
    val afterExplain: String,
    val stampNumber: String,
    val abbreviation: String,
    val deliverName: String,
    val afterDetails: String,
    val express: Express,
    val address: String
)
