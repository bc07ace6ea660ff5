/*
 * Holds one order record: the buyer and contact details, a delivery address split into province,
 * city, county and street, price totals, status and payment codes, lifecycle dates, and its line
 * items.
 */
package com.daltavia.module.api.data.mall

/**
 * Fields typed Any, such as payDate and express, accept a value of any type, so code reading them
 * needs a cast or type check; the price fields mix Int and Double.
 */
data class DataSource(
    val abbreviation: Any,
    val address: String,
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
    val deliverName: Any,
    val express: Any,
    val farePrice: Int,
    val orderDate: String,
    val orderDetails: List<OrderDetail>,
    val orderNo: String,
    val orderStatus: Int,
    val overDate: Any,
    val payDate: Any,
    val payPrice: Double,
    val payType: Int,
    val productPrice: Double,
    val province: String,
    val sendee: String,
    val stampNumber: Any,
    val streetAddress: String
)
