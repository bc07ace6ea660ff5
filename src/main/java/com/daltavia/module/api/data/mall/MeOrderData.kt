/*
 * Wraps one page of DataSource items with paging metadata: page index and size, total count and
 * pages, and previous/next-page flags, plus an untyped TotalField.
 */
package com.daltavia.module.api.data.mall

data class MeOrderData(
    val DataSource: List<DataSource>,
    val HasNextPage: Boolean,
    val HasPreviousPage: Boolean,
    val PageIndex: Int,
    val PageSize: Int,
    val TotalCount: Int,
    val TotalField: Any,
    val TotalPages: Int
)
