/*
 * Pairs a string id with an integer count, with data-class equality and copy.
 */
package com.daltavia.module.api.data.mall

data class DetailUpdate(
    val id: String,
    val count: Int
)
