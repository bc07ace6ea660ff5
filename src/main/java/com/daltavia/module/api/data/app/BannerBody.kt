/*
 * Holds a nullable code string and a shopping flag as one value.
 */
package com.daltavia.module.api.data.app

data class BannerBody(
    val code: String?,
    val isShopping: Boolean,
)
