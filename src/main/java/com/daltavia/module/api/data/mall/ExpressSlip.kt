/*
 * Holds one ExpressSlip entry: an AcceptStation and an AcceptTime, both non-null strings.
 */
package com.daltavia.module.api.data.mall

data class ExpressSlip(
    val AcceptStation: String,
    val AcceptTime: String
)
