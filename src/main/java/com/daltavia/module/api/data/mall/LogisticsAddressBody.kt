/*
 * Bundles the afterNo, stampNumber and abbreviation strings; none of the three may be null.
 */
package com.daltavia.module.api.data.mall

data class LogisticsAddressBody(
    val afterNo: String,
    val stampNumber: String,
    val abbreviation: String
)
