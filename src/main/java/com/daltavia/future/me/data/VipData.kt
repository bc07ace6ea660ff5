/*
 * Immutable value holder carrying three strings named normal, vip and superVip.
 */
package com.daltavia.future.me.data

data class VipData(val normal: String, val vip: String, val superVip: String)
