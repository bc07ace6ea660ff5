/*
 * Groups the Abbreviation, StampNumber, Status and Success flag with a list of ExpressSlip
 * entries.
 */
package com.daltavia.module.api.data.mall

data class Express(
    val Abbreviation: String,
    val ExpressSlipList: List<ExpressSlip>,
    val StampNumber: String,
    val Status: String,
    val Success: Boolean
)
