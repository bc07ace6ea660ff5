/*
 * Holds an address string with its consignee and phone, all non-null.
 */
package com.daltavia.module.api.result.mall

data class Address(
    val address: String,
    val consignee: String,
    val phone: String
)
