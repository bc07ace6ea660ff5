/*
 * Holds one mall order's details as read-only values: buyer, address split into parts, prices,
 * dates, status and pay-type codes, ordered items, express data and after-sale entries.
 */
package com.daltavia.module.api.data.mall

/**
 * Coupon and fare prices are Int while pay and product prices are Double; cancel, deliver and over
 * dates are typed Any, so readers must check their runtime type before use.
 */
data class OrderDetailData(
    val abbreviation: String,
    val address: String,
    val afterProgresses: List<AfterProgresse>,
    val buyCaption: String,
    val buyUserId: String,
    val buyUserName: String,
    val buyUserPhone: String,
    val cancelDate: Any,
    val city: String,
    val contact: String,
    val county: String,
    val couponPrice: Int,
    val deliverDate: Any,
    val deliverName: String,
    val express: Express,
    val farePrice: Int,
    val orderDate: String,
    val orderDetails: List<OrderDetails>,
    val afterOrders: List<AfterOrders>,
    val orderNo: String,
    val orderStatus: Int,
    val overDate: Any,
    val payDate: String,
    val payPrice: Double,
    val payType: Int,
    val productPrice: Double,
    val province: String,
    val sendee: String,
    val stampNumber: String,
    val streetAddress: String
)
